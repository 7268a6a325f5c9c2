/*
 * Brings the read and write operations on version-update info together into a single type.
 */
package com.selnetor.core_utils.storage.app_data

interface FirebaseVersionsUpdateInfo :
    FirebaseVersionsUpdateInfoReadable,
    FirebaseVersionsUpdateInfoEditable
