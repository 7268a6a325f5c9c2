/*
 * View-model contract exposing copy state and a way to show messages.
 */
package com.selnetor.core_utils.utils

import kotlinx.coroutines.flow.StateFlow

interface CopyFlowVM {

    val state: StateFlow<CopyFlowState>

    fun showCopyMessage(message: String)
}
