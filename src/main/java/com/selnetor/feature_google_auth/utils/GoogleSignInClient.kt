/*
 * Builds the GoogleSignInClient shared by the sign-in contract and log-out. The same options are
 * used in both places, so the ID token request applies to every sign-in.
 */
package com.selnetor.feature_google_auth.utils

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions

internal fun getGoogleSignInClient(context: Context): GoogleSignInClient {
    val googleSignInOptions =
        GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
            .build()


    return GoogleSignIn.getClient(context, googleSignInOptions)
}
