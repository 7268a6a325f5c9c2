/*
 * Common contract for UI states that expose a loading flag.
 */
package com.selnetor.core_utils.utils

interface LoadableState {
    val isLoading: Boolean
}
