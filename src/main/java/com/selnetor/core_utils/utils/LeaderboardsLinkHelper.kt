/*
 * Keeps the leaderboard id from the last deep link until it is cleared.
 */
package com.selnetor.core_utils.utils

import android.net.Uri

object LeaderboardsLinkHelper {
    var state: String? = null
        private set

    fun defineLinkState(uri: Uri) {
        // A Uri without an id query parameter sets state to null.
        state = uri.getQueryParameter("id")
    }

    fun clearLinkState() {
        state = null
    }
}
