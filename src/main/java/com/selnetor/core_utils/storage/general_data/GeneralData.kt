/*
 * Joins reading, editing and invalidation contracts into one user-data storage type.
 */
package com.selnetor.core_utils.storage.general_data

import com.selnetor.core_utils.storage.StorageDataInvalidator

interface GeneralData : GeneralDataReadable, GeneralDataEditable, StorageDataInvalidator
