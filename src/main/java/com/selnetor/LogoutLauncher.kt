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
            activity.logoutDataRepository.logout(activity)
            withContext(Dispatchers.Main) {
                activity.navigateToSignInAccount()
            }
        }
    }
}
