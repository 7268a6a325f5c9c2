/*
 * Logs any value's toString at debug level through Timber; nothing is stored.
 */
package com.selnetor.feature_native_pedometer.mock

import timber.log.Timber

class MockDbConnector {
    companion object {
        fun create() = MockDbConnector()
    }

    fun <T> persistData(data: T) {
        Timber.d(data.toString())
    }
}
