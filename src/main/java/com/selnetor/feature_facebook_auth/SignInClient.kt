/*
 * Starts a Facebook login that asks only for the public_profile permission and reports the outcome
 * through a FacebookCallback. The internal overload wraps plain lambdas into such a callback via
 * generateFacebookAuthCallback. That callback passes the raw access token string to onSuccess, and
 * on an authorization failure while a token is cached it logs out before reporting the error.
 */
package com.selnetor.feature_facebook_auth

import android.app.Activity
import androidx.activity.result.ActivityResultRegistryOwner
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookAuthorizationException
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult

@Suppress("FunctionName")
internal fun getFacebookAuthClient(
    activity: Activity,
    onError: (FacebookException) -> Unit,
    onSuccess: (String) -> Unit,
) {
    getFacebookAuthClient(
        activity = activity,
        facebookAuthCallback = generateFacebookAuthCallback(
            onError = onError,
            onSuccess = onSuccess,
        ),
    )
}

@Suppress("FunctionName")
fun getFacebookAuthClient(
    activity: Activity,
    facebookAuthCallback: FacebookCallback<LoginResult>,
) {
    val loginManager = LoginManager.getInstance()
    val callbackManager = CallbackManager.Factory.create()

    // The activity must implement ActivityResultRegistryOwner or this cast throws
    // ClassCastException.
    loginManager.logIn(
        activity as ActivityResultRegistryOwner,
        callbackManager,
        listOf("public_profile"),
    )
    // Uses the same CallbackManager that was passed to logIn, so that login's result reaches
    // facebookAuthCallback.
    loginManager.registerCallback(callbackManager, facebookAuthCallback)
}

@Suppress("FunctionName")
fun generateFacebookAuthCallback(
    onCancel: () -> Unit = {},
    onError: (FacebookException) -> Unit,
    onSuccess: (String) -> Unit,
): FacebookCallback<LoginResult> {
    return object : FacebookCallback<LoginResult> {
        override fun onCancel() {
            onCancel.invoke()
        }

        override fun onError(error: FacebookException) {
            // An authorization error while a token is still cached logs the user out, so the next
            // attempt starts without the old session.
            if (error is FacebookAuthorizationException && AccessToken.getCurrentAccessToken() != null) {
                LoginManager.getInstance().logOut()
            }
            onError.invoke(error)
        }

        override fun onSuccess(result: LoginResult) {
            onSuccess.invoke(result.accessToken.token)
        }
    }
}
