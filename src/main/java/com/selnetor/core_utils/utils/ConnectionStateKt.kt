package com.selnetor.core_utils.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** From current device connection state */
fun Context.getCurrentConnectivityState(): ConnectionState =
    getSystemService(Context.CONNECTIVITY_SERVICE)
        .let { it as ConnectivityManager }
        .getCurrentConnectivityState()

/** From current device connection state */
private fun ConnectivityManager.getCurrentConnectivityState(): ConnectionState {
    // No default network means there is nothing to query, so report Unavailable.
    val network: Network = activeNetwork ?: return ConnectionState.Unavailable

    // Capabilities can be null if the network went away after it was fetched above.
    val capabilities: NetworkCapabilities =
        getNetworkCapabilities(network) ?: return ConnectionState.Unavailable

    // Only the INTERNET capability is checked, not whether the connection was validated.
    val connected: Boolean =
        capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)

    return if (connected) ConnectionState.Available else ConnectionState.Unavailable
}

/** Observe device connection state changes */
fun Context.observeConnectivityAsFlow(): Flow<ConnectionState> = callbackFlow {
    val connectivityManager =
        getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    // The callback is not a coroutine, so trySend is used; a failed send is dropped.
    val callback = NetworkCallback { connectionState -> trySend(connectionState) }

    val request: NetworkRequest =
        NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()

    // Registering before the snapshot below means a change in between is still delivered.
    connectivityManager.registerNetworkCallback(request, callback)

    // Send the current state to immediately have access to it before the first callback
    // is run
    trySend(connectivityManager.getCurrentConnectivityState())

    // Remove the callback when this flow collector is closed
    awaitClose { connectivityManager.unregisterNetworkCallback(callback) }
}

/**
 * CallBack for connection state changes
 *
 * @param callback trigerring after state changes
 * */
fun NetworkCallback(callback: (ConnectionState) -> Unit): ConnectivityManager.NetworkCallback =
    object : ConnectivityManager.NetworkCallback() {

        override fun onAvailable(network: Network) {
            callback(ConnectionState.Available)
        }

        // Losing any one matching network reports Unavailable, even if another still has internet.
        override fun onLost(network: Network) {
            callback(ConnectionState.Unavailable)
        }
    }

/**
 * Use case in [ConnectivityStatus]
 **/
@Composable
fun connectivityState(): State<ConnectionState> {
    // Initial value is read synchronously so the first frame already has a state.
    val context = LocalContext.current

    // Creates a State<ConnectionState> with current connectivity state as initial value
    return produceState(initialValue = context.getCurrentConnectivityState()) {
        // In a coroutine, can make suspend calls
        context.observeConnectivityAsFlow().collect { value = it }
    }
}

@Composable
fun ConnectivityStatus() {
    val connection by connectivityState()
    val isConnected = connection === ConnectionState.Available
}
