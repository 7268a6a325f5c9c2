/*
 * Turns an email verification redirect link into a shared StateFlow state that screens observe.
 * defineLinkState sets Redirect when the link has a "success" parameter, and clearLinkState resets
 * it to Nothing.
 */
package com.selnetor.core_utils.utils

import android.net.Uri
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * Определяем, каким будет состояние ссылки-редиректа после подтверждения почты
 * по ссылке
 * **/
object EmailVerificationLinkHelper {

    private val mutableState = MutableStateFlow<EmailVerificationLinkState>(EmailVerificationLinkState.Nothing)
    val state: StateFlow<EmailVerificationLinkState> get() = mutableState

    fun defineLinkState(
        uri: Uri,
        updateUserProfile: () -> Unit,
    ) {
        // getQueryParameter gives null when the parameter is absent.
        val success = uri.getQueryParameter("success")

        mutableState.update {
            when {
                success.isNotNullStringOrEmpty() -> {
                    // toBoolean is true only for "true" in any case, so "false" or "1" leaves the
                    // profile untouched yet still gives Redirect.
                    if (success.toBoolean()) {
                        updateUserProfile()
                    }
                    EmailVerificationLinkState.Redirect
                }
                else -> EmailVerificationLinkState.Nothing
            }
        }
    }

    fun clearLinkState() {
        mutableState.update { EmailVerificationLinkState.Nothing }
    }

}
