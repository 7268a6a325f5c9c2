package com.selnetor.core_utils.compose.other

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner

/**
 * Runs onEvent on each ON_CREATE of the current lifecycle owner. An owner already past that state
 * replays the event when the observer is added, so it also runs on entering the composition.
 */
@Composable
fun OnLifecycleCreateEvent(onEvent: () -> Unit) = OnLifecycleEvent(Lifecycle.Event.ON_CREATE, onEvent)

/**
 * Runs onEvent on each ON_START of the current lifecycle owner, so again after returning from the
 * background.
 */
@Composable
fun OnLifecycleStartEvent(onEvent: () -> Unit) = OnLifecycleEvent(Lifecycle.Event.ON_START, onEvent)

@Composable
fun OnLifecycleResumeEvent(onEvent: () -> Unit) = OnLifecycleEvent(Lifecycle.Event.ON_RESUME, onEvent)

/**
 * The latest onEvent is called, while the observer stays registered until the owner changes or
 * this leaves the composition.
 */
@Composable
private fun OnLifecycleEvent(event: Lifecycle.Event, onEvent: () -> Unit) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val currentOnEvent by rememberUpdatedState(onEvent)

    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, lifecycleEvent ->
            if (lifecycleEvent == event) currentOnEvent()
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
}
