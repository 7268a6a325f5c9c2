/*
 * Signs the Google client out and suspends the caller until the sign-out task completes.
 */
package com.selnetor.feature_google_auth.utils

import android.content.Context
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal suspend fun logOutGoogleClient(context: Context) {
    suspendCoroutine {
        getGoogleSignInClient(context)
            .signOut()
            .addOnCompleteListener { _ ->
                it.resume(Unit)
            }
    }
}
