/*
 * Joins reading and editing auth progress with StorageDataInvalidator into a single interface.
 */
package com.selnetor.core_utils.storage.auth_progress

import com.selnetor.core_utils.storage.StorageDataInvalidator

interface AuthProgress : AuthProgressReadable, AuthProgressEditable, StorageDataInvalidator
