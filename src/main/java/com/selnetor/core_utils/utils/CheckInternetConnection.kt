/*
 * Checks network attachment and host name resolution off the main thread and reports both results
 * on the main thread.
 */
package com.selnetor.core_utils.utils

import android.content.Context
import android.net.ConnectivityManager
import java.net.InetAddress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun isInternetAvailable(): Boolean {
    // True when the host name resolves; any lookup exception, such as no reachable DNS, yields
    // false.
    return try {
        val ipAddress: InetAddress = InetAddress.getByName("google.com")
        !ipAddress.equals("")
    } catch (e: Exception) {
        false
    }
}

fun isConnectedToAnyNetwork(context: Context): Boolean {
    return try {
        val connMgr = (context.getSystemService(Context.CONNECTIVITY_SERVICE)) as ConnectivityManager
        val networkInfo = connMgr.activeNetworkInfo
        // Needs an active network that is both available and connected; any exception yields
        // false.
        networkInfo != null && networkInfo.isAvailable && networkInfo.isConnected
    } catch (e: Exception) {
        false
    }
}

fun checkInternetConnection(coroutine: CoroutineScope, context: Context, delayBy: Long = 0L, callback: (Boolean, Boolean) -> (Unit)) {
    coroutine.launch(Dispatchers.IO) {
        val isConnectedToAnyNetwork = isConnectedToAnyNetwork(context)
        val isInternetAvailable = isInternetAvailable()

        // The delay runs after both checks, so it postpones only the callback, not the
        // measurement.
        delay(delayBy)

        withContext(Dispatchers.Main) {
            callback.invoke(isConnectedToAnyNetwork, isInternetAvailable)
        }
    }
}
