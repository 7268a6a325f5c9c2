package com.selnetor.core_utils.storage

interface StorageDataInvalidator {

    /**
     * Drops the stored state, as logout and a finished sign-in do.
     */
    fun invalidateAllData()
}
