/*
 * Turns a finished Google sign-in task into either onSuccess with the ID token and account id, or
 * an optional error message. Null, cancelled, user-cancelled and already-in-progress results end
 * silently. Network and sign-in failures get their own messages, and every other failure reaches
 * the account lookup and reports "account not found".
 */
package com.selnetor.feature_google_auth.utils

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task

internal fun googleSignInAccountTaskResolver(
    onSuccess: (token: String, accountId: String) -> Unit,
    onErrorMessage: (String) -> Unit,
    task: Task<GoogleSignInAccount>?,
    shouldShowError: Boolean
) {
    // Every message goes through here, so shouldShowError = false suppresses all error callbacks
    // while onSuccess still runs.
    fun postErrorIfAllowed(message: String) {
        if (shouldShowError) {
            onErrorMessage(message)
        }
    }

    if (task == null) {
        return
    } else if (task.isCanceled) {
        return
    } else if (task.exception != null) {
        // An ApiException with any other status code, or any other exception type, is not handled
        // here and falls through to the result lookup below.
        when (val exception = task.exception) {
            is ApiException -> {
                when (exception.status.statusCode) {
                    GoogleSignInStatusCodes.SIGN_IN_CANCELLED -> {
                        return
                    }
                    GoogleSignInStatusCodes.SIGN_IN_CURRENTLY_IN_PROGRESS -> {
                        return
                    }
                    GoogleSignInStatusCodes.NETWORK_ERROR -> {
                        postErrorIfAllowed("Network is unstable, please try again.")
                        return
                    }
                    GoogleSignInStatusCodes.SIGN_IN_FAILED -> {
                        postErrorIfAllowed("Please try another google account.")
                        return
                    }
                }
            }
        }
    }

    // Reading result on a failed or unfinished task throws, so runCatching turns it into null and
    // the "account not found" branch.
    val account = kotlin.runCatching { task.result }.getOrNull()
    if (account != null) {
        val token = account.idToken
        val accountId = account.id
        // idToken is null unless the client requested an ID token, which getGoogleSignInClient
        // does.
        if (token != null && accountId != null) {
            onSuccess(token, accountId)
        } else {
            postErrorIfAllowed("Google token or accountId is not captured, please try again.")
        }
    } else {
        postErrorIfAllowed("Google sign in failed, account not found.")
    }
}
