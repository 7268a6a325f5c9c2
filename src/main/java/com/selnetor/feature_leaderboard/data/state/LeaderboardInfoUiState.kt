/*
 * Holds the participant cap and leaderboard length; initial reads both from
 * LeaderboardConfigManager once, when the companion object first initializes.
 */
package com.selnetor.feature_leaderboard.data.state

import com.selnetor.feature_leaderboard.utils.LeaderboardConfigManager

data class LeaderboardInfoUiState(
    val maxParticipants: Int,
    val lengthInDays: Int
) {
    companion object {
        val initial = LeaderboardInfoUiState(
            maxParticipants = LeaderboardConfigManager.maxParticipants,
            lengthInDays = LeaderboardConfigManager.lengthInDays
        )
    }
}
