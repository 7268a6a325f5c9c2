/*
 * Opens the Fitbit authorization page in a Custom Tab and revokes an access token on a background
 * coroutine. Neither method returns a result: launch errors are logged and reported instead of
 * thrown, and revocation signals completion only through its callback.
 */
package com.selnetor.feature_fit_bit.domain.auth

import android.app.Activity
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import com.selnetor.core_utils.crashlytics.CrashlyticsReporter
import com.selnetor.feature_fit_bit.data.credentials.AccessToken
import com.selnetor.feature_fit_bit.data.credentials.ClientCredentials
import com.selnetor.feature_fit_bit.domain.ApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FitBitAuthorizationClient(
    private val clientCredentials: ClientCredentials,
    private val client: ApiClient
) {

    /**
     * Builds an implicit-grant URL (response_type=token) that asks for a one-year token lifetime;
     * the page's result never comes back through this method.
     */
    fun startAuth(activity: Activity) {
        val authorizeUrl = "https://www.fitbit.com/oauth2/" +
                "authorize?client_id=${clientCredentials.clientId}" +
                "&response_type=token&scope=activity profile&prompt=login consent" +
                "&expires_in=$EXPIRED_IN_A_YEAR"

        CustomTabsIntent.Builder().build().run {
            try {
                launchUrl(activity, Uri.parse(authorizeUrl))
            } catch (e: Exception) {
                e.printStackTrace()
                CrashlyticsReporter.report(e, e.message)
            }
        }
    }

    fun revokeAccessToken(token: AccessToken?, onFinally: () -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                token?.accessToken?.let {
                    client.revokeAccessToken(token = it)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Runs after success, failure or a null token, so callers can clear stored
                // credentials even when revocation fails; it runs on the IO dispatcher.
                onFinally()
            }
        }
    }

    companion object {
        private const val EXPIRED_IN_A_YEAR = 31536000 // 1 year in seconds
    }
}
