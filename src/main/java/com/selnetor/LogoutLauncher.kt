package com.selnetor

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs the logout off the main thread, then returns to Main to go to sign-in with the back stack
 * cleared.
 */
internal class LogoutLauncher(private val activity: MainActivity) : (() -> Unit) {

    override fun invoke() {
        activity.launch(Dispatchers.IO) {
            // Without a token there is no session to end: a signed-out user's calls are answered 401 too
            if (!activity.recognizer.isTokenExists()) return@launch
            activity.logoutDataRepository.logout(activity)
            withContext(Dispatchers.Main) {
                activity.navigateToSignInAccount()
            }
        }
    }
}
