/*
 * Builds a Compose activity-result launcher that starts the Google sign-in screen through
 * AuthResultContract. It hands the returned task to googleSignInAccountTaskResolver, which calls
 * onSuccess with the ID token and account id or reports an error message. Any Int can be passed to
 * launch, since the contract ignores its input.
 */
package com.selnetor.feature_google_auth.compose_utils

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.Task
import com.selnetor.feature_google_auth.utils.AuthResultContract
import com.selnetor.feature_google_auth.utils.googleSignInAccountTaskResolver

@Composable
internal fun getLauncherForGoogleSignIn(
    onErrorMessage: (String) -> Unit = {},
    shouldShowError: Boolean = true,
    onSuccess: (token: String, accountId: String) -> Unit,
): ManagedActivityResultLauncher<Int, Task<GoogleSignInAccount>?> {
    return rememberLauncherForActivityResult(
        contract = AuthResultContract(),
        onResult = remember(onSuccess, onErrorMessage, shouldShowError) {
            { task: Task<GoogleSignInAccount>? ->
                googleSignInAccountTaskResolver(
                    onSuccess = onSuccess,
                    onErrorMessage = onErrorMessage,
                    task = task,
                    shouldShowError = shouldShowError
                )
            }
        }
    )
}
