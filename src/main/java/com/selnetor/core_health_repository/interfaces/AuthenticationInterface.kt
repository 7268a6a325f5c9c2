package com.selnetor.core_health_repository.interfaces

import android.webkit.WebView
import com.selnetor.core_utils.utils.Result

/**
 * Interface for health sources with handled authentication
 */
interface AuthenticationInterface {

    fun logOut(): Result<Any>
    /**
     * logIn suspends and needs a WebView, while logOut returns at once.
     */
    suspend fun logIn(webView: WebView?): Result<Any>
}
