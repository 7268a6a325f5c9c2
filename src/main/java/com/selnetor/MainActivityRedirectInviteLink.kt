/*
 * Fetches invite-link redirect info from the activity's view model, running that suspend call on
 * the IO dispatcher.
 */
package com.selnetor

import com.selnetor.core_navigation.domain.RedirectInviteLinkInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MainActivity.onRecognized(): RedirectInviteLinkInfo {
    return withContext(Dispatchers.IO) {
        viewModel.getInfoToRedirectInviteLink()
    }
}
