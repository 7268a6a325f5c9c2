/*
 * Adapts Google sign-in to the ActivityResult API. The launch input is unused, and the returned
 * intent is parsed into a sign-in task whatever the result code.
 */
package com.selnetor.feature_google_auth.utils

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.Task

internal class AuthResultContract
    : ActivityResultContract<Int, Task<GoogleSignInAccount>?>() {

    override fun createIntent(
        context: Context,
        input: Int
    ): Intent {
        val signInIntent = getGoogleSignInClient(context).signInIntent
        return signInIntent
    }

    // resultCode is ignored; a cancelled or failed sign-in comes back as a failed task carrying an
    // ApiException, which the resolver sorts by status code.
    override fun parseResult(
        resultCode: Int,
        intent: Intent?
    ): Task<GoogleSignInAccount> {
        return GoogleSignIn.getSignedInAccountFromIntent(intent)
    }
}
