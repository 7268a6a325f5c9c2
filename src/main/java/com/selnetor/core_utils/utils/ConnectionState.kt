/*
 * Two stateless singletons describing whether connectivity is present.
 */
package com.selnetor.core_utils.utils

sealed class ConnectionState {
    object Available : ConnectionState()
    object Unavailable : ConnectionState()
}
