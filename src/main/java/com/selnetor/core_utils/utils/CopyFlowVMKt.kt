package com.selnetor.core_utils.utils

import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun <T> T.defaultShowCopyMessage(message: String, delayWith: Long = copyMessageHideDelay) where T : ViewModel, T : CopyFlowVMForImpl {

    // Copy message is shown only when os less then Android 13 (API 33)
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) return

    // remove old exist job
    showCopyJob?.cancel()

    // create new job
    showCopyJob = viewModelScope.launch {
        // Cancelling the old job stops its pending null from hiding this newer message early.
        updateCopyMessage(message)

        delay(delayWith)

        updateCopyMessage(null)
    }
}

/**
 * In milliseconds, so the message stays visible for 1.4 seconds.
 */
internal const val copyMessageHideDelay = 1400L
