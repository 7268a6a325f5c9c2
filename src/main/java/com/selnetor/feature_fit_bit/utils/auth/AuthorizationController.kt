/*
 * Opens a token-type authorization page in a Custom Tab and revokes an access token on an IO
 * coroutine. The request carries the client id plus the scope, prompt and one-year lifetime kept
 * in the companion object.
 */
package com.selnetor.feature_fit_bit.utils.auth

import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import com.selnetor.feature_fit_bit.data.ApiClient
import com.selnetor.feature_fit_bit.data.credentials.AccessToken
import com.selnetor.feature_fit_bit.data.credentials.ClientCredentials
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AuthorizationController(
        private val context: Context,
        private val clientCredentials: ClientCredentials
) {

    fun startAuth() {
        // AUTH_URL already ends in '?', so the first parameter follows it directly and each later
        // one is joined with '&'.
        val url = AUTH_URL +
                "client_id=${clientCredentials.clientId}" +
                "&response_type=$RESPONSE_TYPE" +
                "&scope=$SCOPE" +
                "&prompt=$PROMPT" +
                "&expires_in=$EXPIRED_IN_A_YEAR"
        val customTabs = CustomTabsIntent.Builder().build()
        customTabs.launchUrl(context, Uri.parse(url))
    }

    fun revokeAccessToken(token: AccessToken?, onFinally: () -> Unit) {
        // The scope is created per call and never stored or cancelled. A null token or null
        // accessToken skips the request. onFinally runs on the IO thread after success, failure or
        // skip, so UI work in it must switch threads.
        CoroutineScope(Dispatchers.IO).launch {
            val fitBitApi = ApiClient.create(context)
            try {
                token?.accessToken?.let { fitBitApi.revokeAccessToken(it) }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                onFinally.invoke()
            }
        }
    }

    private fun parseSuccess(url: String?) {
        // read the fragment parameters as a query string
        val uri = Uri.parse(url!!.replaceFirst("#".toRegex(), "?"))
        val token = uri.getQueryParameter("access_token")
        val expiresIn = uri.getQueryParameter("expires_in")!!.toLong()
        val currentTimeInSeconds = System.currentTimeMillis() / 1000
    }

    companion object {

        private const val SCOPE = "activity profile"
        private const val PROMPT = "login consent"
        private const val RESPONSE_TYPE = "token"

        /**
         * One year in seconds: 365 × 24 × 60 × 60 = 31536000.
         */
        private const val EXPIRED_IN_A_YEAR = 31536000

        private const val AUTH_URL = "https://www.fitbit.com/oauth2/authorize?"
    }
}
