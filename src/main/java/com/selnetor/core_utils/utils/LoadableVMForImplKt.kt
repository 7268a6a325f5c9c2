/*
 * Wraps suspend work so that a loading flag is raised before it runs and lowered afterwards, with
 * optional delays before and after. launchWithLoadableBlock starts that wrapper in viewModelScope,
 * and launch is a plain shortcut for viewModelScope.launch.
 */
package com.selnetor.core_utils.utils

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

suspend fun <T> baseLoadableBlock(
    isLoadingReceiver: (Boolean) -> Unit,
    optionalDelayBefore: Long = 0L,
    optionalDelayAfter: Long = 0L,
    loadable: suspend () -> T,
): T {
    // The flag turns true before the before-delay starts, so that padding also counts as loading
    // time.
    isLoadingReceiver(true)
    try {
        if (optionalDelayBefore > 0L) delay(optionalDelayBefore)
        val result = loadable()
        // This delay runs only when loadable returns normally, which keeps the loading state on a
        // little longer after success.
        if (optionalDelayAfter > 0L) delay(optionalDelayAfter)
        return result
    } finally {
        // The flag resets even if loadable throws or the coroutine is cancelled during a delay,
        // and the exception still propagates.
        isLoadingReceiver(false)
    }
}

fun ViewModel.launchWithLoadableBlock(
    context: CoroutineContext = EmptyCoroutineContext,
    isLoadingReceiver: (Boolean) -> Unit,
    optionalDelayBefore: Long = 0L,
    optionalDelayAfter: Long = 0L,
    block: suspend CoroutineScope.() -> Unit
): Job =
    viewModelScope.launch(context) {
        baseLoadableBlock(
            isLoadingReceiver = isLoadingReceiver,
            optionalDelayBefore = optionalDelayBefore,
            optionalDelayAfter = optionalDelayAfter
        ) { block() }
    }

/**
 * Launches block in viewModelScope, so it is cancelled when the ViewModel is cleared.
 */
fun ViewModel.launch(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit
): Job = viewModelScope.launch(context, block = block)
