/*
 * Exposes an optional error message for UI state.
 */
package com.selnetor.core_utils.utils

interface ErrorFlowState {
    val errorMessage: String?
}
