/*
 * Holds what the settings screen shows for one leaderboard: its id and name, start and end text,
 * whether it has started, whether the current user created it, and its participant and length
 * limits.
 */
package com.selnetor.feature_leaderboard.data.state

import com.selnetor.feature_leaderboard.utils.LeaderboardConfigManager

data class LeaderboardSettingUiState(
    val leaderboardId: String?,
    val name: String?,
    val startDate: String?,
    val endDate: String?,
    val isStarted: Boolean,
    val amICreator: Boolean,
    val maxParticipants: Int,
    val lengthInDays: Int
) {
    companion object {
        /**
         * Uses blank strings rather than null for the text fields, and reads both limits from
         * LeaderboardConfigManager once, when the companion is first loaded.
         */
        val emptyState = LeaderboardSettingUiState(
            leaderboardId = "",
            name = "",
            startDate = "",
            endDate = "",
            isStarted = false,
            amICreator = false,
            maxParticipants = LeaderboardConfigManager.maxParticipants,
            lengthInDays = LeaderboardConfigManager.lengthInDays
        )
    }
}
