/*
 * Hands a clickable composable its click handler, either passed straight through or filtered by a
 * time cooldown.
 */
package com.selnetor.core_utils.compose.buttons

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

@Composable
inline fun ClickDelegation(noinline onClick: () -> Unit, clickableComposable: @Composable (onClick: () -> Unit) -> Unit) {
    clickableComposable(
        onClick
    )
}

/**
 * Ignores clicks that come within [delay] milliseconds of the last accepted click.
 */
@Composable
inline fun SafeClickDelegation(noinline onClick: () -> Unit, delay: Long = 500L, clickableComposable: @Composable (onClick: () -> Unit) -> Unit) {
    // Kept with remember so the time survives recomposition. It starts at first composition, so
    // clicks within the first delay milliseconds are also ignored.
    val latestClickTime = remember {
        mutableStateOf(System.currentTimeMillis())
    }

    ClickDelegation(
        {
            val currentTime = System.currentTimeMillis()
            // The check is strict. With delay 500 and the last accepted click at 1000, a click at
            // 1500 is ignored and a click at 1501 runs onClick.
            if (currentTime - latestClickTime.value > delay) {
                latestClickTime.value = currentTime
                onClick()
            }
        },
        clickableComposable
    )
}
