/*
 * Two ViewModel extension functions take a Google ID token or a Facebook access token and,
 * depending on AuthConfiguration, either log in or check sign-up eligibility through
 * AuthDataRepository. Each repository call runs inside loadableBlock on viewModelScope. A
 * successful login updates AuthProgress flags, and each success is reported through onSuccess on
 * the main dispatcher. Failures go to processErrorMessage. The Google path signs the Google client
 * out after every repository result, while the Facebook path first waits for the Facebook auth
 * client to deliver a token.
 */
package com.selnetor.feature_onboarding.utils

import android.app.Activity
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selnetor.core_apollo.data.Provider
import com.selnetor.core_data_repository.repository.AuthDataRepository
import com.selnetor.core_utils.crashlytics.CrashlyticsReporter
import com.selnetor.core_utils.storage.auth_progress.AuthProgress
import com.selnetor.core_utils.storage.auth_with_email.AuthConfiguration
import com.selnetor.core_utils.utils.ErrorFlowVM
import com.selnetor.core_utils.utils.LoadableVMForImpl
import com.selnetor.core_utils.utils.Result
import com.selnetor.core_utils.utils.processErrorMessage
import com.selnetor.feature_facebook_auth.getFacebookAuthClient
import com.selnetor.feature_google_auth.utils.logOutGoogleClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The receiver bounds give access to viewModelScope, loadableBlock and processErrorMessage, so any
 * caller must be all three kinds of ViewModel.
 */
fun <T> T.defaultAuthWithGoogle(
    context: Context,
    idToken: String,
    onSuccess: suspend (userHasPhone: Boolean) -> Unit,
    authDataRepository: AuthDataRepository,
    authConfiguration: AuthConfiguration,
    authProgress: AuthProgress
) where T : ViewModel, T : LoadableVMForImpl, T : ErrorFlowVM {
    // Runs on Dispatchers.IO, so each call to onSuccess below switches to Dispatchers.Main
    // explicitly.
    viewModelScope.launch(Dispatchers.IO) {
        when (authConfiguration) {
            AuthConfiguration.SIGN_IN -> {
                val result = loadableBlock { authDataRepository.loginWith(idToken, Provider.GOOGLE) }
                if (result is Result.Success) {
                    // The Google client is signed out in both the success and the failure branch,
                    // once the repository has answered.
                    logOutGoogleClient(context)
                    authProgress.setIsSignUpPassed()
                    authProgress.setUserRequiresToAuthViaAccounts(false)
                    // A blank string from loginWith leads to onSuccess(true), while any non-blank
                    // value first marks the region confirmed and leads to onSuccess(false). For
                    // example, "" gives true and "x" gives false.
                    if (result.value.isBlank()) {
                        withContext(Dispatchers.Main) { onSuccess(true) }
                    } else {
                        authProgress.setRegionIsConfirmed()
                        withContext(Dispatchers.Main) { onSuccess(false) }
                    }
                }
                // The error is shown with showErrorMessage = true here, while the Facebook
                // branches rely on the default.
                if (result is Result.Failure) {
                    processErrorMessage(result = result, showErrorMessage = true)
                    logOutGoogleClient(context)
                }
            }
            AuthConfiguration.SIGN_UP -> {
                // Sign-up only checks whether the token may be used and sets no AuthProgress
                // flags, and success always reports true.
                val result = loadableBlock { authDataRepository.canSignUpWith(idToken, Provider.GOOGLE) }
                if (result is Result.Success) {
                    logOutGoogleClient(context)
                    withContext(Dispatchers.Main) { onSuccess(true) }
                }
                if (result is Result.Failure) {
                    processErrorMessage(result = result, showErrorMessage = true)
                    logOutGoogleClient(context)
                }
            }
        }
    }
}

fun <T> T.defaultAuthWithFacebook(
    activity: Activity,
    authDataRepository: AuthDataRepository,
    authProgress: AuthProgress,
    authConfiguration: AuthConfiguration,
    onSuccess: suspend (userHasPhone: Boolean, usedAccessToken: String) -> Unit
) where T : ViewModel, T : ErrorFlowVM, T : LoadableVMForImpl {
    // The token arrives only through this client's onSuccess callback. On error the message is
    // reported to Crashlytics and shown, and the repository is never called.
    getFacebookAuthClient(
        activity = activity,
        onError = { error ->
            CrashlyticsReporter.report(Exception(error.message), null)
            showErrorMessage(message = error.message)
        },
        onSuccess = { accessToken ->
            viewModelScope.launch {
                // No dispatcher is passed, so this coroutine runs on viewModelScope's main
                // dispatcher rather than IO.
                when (authConfiguration) {
                    AuthConfiguration.SIGN_IN -> {
                        val result =
                            loadableBlock { authDataRepository.loginWith(accessToken, Provider.FACEBOOK) }
                        if (result is Result.Success) {
                            authProgress.setIsSignUpPassed()
                            authProgress.setUserRequiresToAuthViaAccounts(false)
                            // The blank or non-blank mapping matches the Google sign-in path, and
                            // the access token is handed back to the caller as well.
                            if (result.value.isBlank()) {
                                withContext(Dispatchers.Main) { onSuccess(true, accessToken) }
                            } else {
                                authProgress.setRegionIsConfirmed()
                                withContext(Dispatchers.Main) { onSuccess(false, accessToken) }
                            }
                        }
                        if (result is Result.Failure) {
                            processErrorMessage(result = result)
                        }
                    }
                    AuthConfiguration.SIGN_UP -> {
                        val result =
                            loadableBlock { authDataRepository.canSignUpWith(accessToken, Provider.FACEBOOK) }
                        if (result is Result.Success) {
                            // As with Google, success always reports true, but here no client
                            // sign-out follows.
                            withContext(Dispatchers.Main) { onSuccess(true, accessToken) }
                        }
                        if (result is Result.Failure) {
                            processErrorMessage(result = result)
                        }
                    }
                }
            }
        }
    )
}
