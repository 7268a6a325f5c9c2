/*
 * Lets a view model publish an error state and show messages.
 */
package com.selnetor.core_utils.utils

import kotlinx.coroutines.flow.StateFlow

interface ErrorFlowVM {
    val state: StateFlow<ErrorFlowState>

    fun showErrorMessage(message: String?)
}
