package com.selnetor.core_utils.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext

/**
 * A composable function that registers a BroadcastReceiver for a given system action.
 *
 * @param systemAction The string representation of the system action to listen for.
 * @param onSystemEvent A callback function that will be invoked when the broadcast is received.
 */
@Composable
fun SystemBroadcastReceiver(
    systemAction: String,
    onSystemEvent: (Intent) -> Unit,
) {
    // Get the current context
    val context = LocalContext.current

    // Keep the latest onSystemEvent without restarting the effect
    val currentOnSystemEvent by rememberUpdatedState(onSystemEvent)

    // DisposableEffect to register and unregister the BroadcastReceiver
    DisposableEffect(context, systemAction) {
        // Create an IntentFilter for the specified system action
        val intentFilter = IntentFilter(systemAction)

        // Create and register the BroadcastReceiver
        val broadcast = object : BroadcastReceiver() {
            // Reads the latest callback at delivery time, so a recomposed lambda is used without
            // re-registering.
            override fun onReceive(context: Context, intent: Intent) {
                // Invoke the callback with the received intent
                currentOnSystemEvent(intent)
            }
        }
        // A new receiver is registered whenever context or systemAction changes; onDispose
        // unregisters that same instance first, so each registration is paired with one
        // unregister.
        context.registerReceiver(broadcast, intentFilter)

        // When the composable is no longer used
        onDispose {
            // Unregister the BroadcastReceiver
            context.unregisterReceiver(broadcast)
        }
    }
}
