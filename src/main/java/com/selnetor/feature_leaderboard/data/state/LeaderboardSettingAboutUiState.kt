/*
 * Carries the leaderboard name, dates and limits shown on the about settings screen.
 */
package com.selnetor.feature_leaderboard.data.state

import com.selnetor.feature_leaderboard.utils.LeaderboardConfigManager

data class LeaderboardSettingAboutUiState(
    val name: String,
    val startDate: String,
    val endDate: String,
    val maxParticipants: Int,
    val lengthInDays: Int
) {

    companion object {
        /**
         * The text fields start empty, and the limits are copied from LeaderboardConfigManager
         * when the companion is initialized.
         */
        val emptyState = LeaderboardSettingAboutUiState(
            "",
            "",
            "",
            LeaderboardConfigManager.maxParticipants,
            LeaderboardConfigManager.lengthInDays
        )
    }

}
