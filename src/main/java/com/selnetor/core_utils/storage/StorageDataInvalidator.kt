package com.selnetor.core_utils.storage

interface StorageDataInvalidator {

    /**
     * Called by callOnInit when no state has been loaded or set yet.
     */
    fun invalidateAllData()
}
