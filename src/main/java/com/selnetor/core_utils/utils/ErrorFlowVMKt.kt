/*
 * Shows an error message on a ViewModel and clears it after a delay, 3000 ms by default.
 */
package com.selnetor.core_utils.utils

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

const val errorMessageHideDelay = 3000L

fun <T> T.defaultShowErrorMessage(message: String?, delayWith: Long = errorMessageHideDelay)
        where T : ViewModel,
              T : ErrorFlowVMForImpl {

    // Cancelling the previous job stops its pending clear from hiding this newer message.
    showErrorJob?.cancel()
    showErrorJob = viewModelScope.launch {
        updateErrorMessage(message)
        delay(delayWith)
        updateErrorMessage(null)
    }
}
