/*
 * Holds leaderboard limits in mutable companion fields shared by the whole process. They start at
 * 3, 25 and 7 until updateValues overwrites all three from a LeaderboardConfig.
 */
package com.selnetor.feature_leaderboard.utils

import com.selnetor.core_data_repository.data.leaderboard.LeaderboardConfig

class LeaderboardConfigManager {

    companion object {
        var maxActiveLeaderboards = 3
        var maxParticipants = 25
        var lengthInDays = 7

        fun updateValues(config: LeaderboardConfig) {
            maxActiveLeaderboards = config.maxActiveLeaderboards
            maxParticipants = config.maxParticipants
            lengthInDays = config.lengthInDays
        }
    }

}
