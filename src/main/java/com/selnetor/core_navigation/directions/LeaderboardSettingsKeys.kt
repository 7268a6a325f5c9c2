/*
 * Holds six string constants naming leaderboard settings values; LEADERBOARD_ID has the same text
 * as the leave and rename keys.
 */
package com.selnetor.core_navigation.directions

object LeaderboardSettingsKeys {

    const val LEADERBOARD_ID = "leaderboardId"
    const val START_DATE_LEADERBOARD = "startDateLeaderboard"
    const val END_DATE_LEADERBOARD = "endDateLeaderboard"
    const val AM_I_CREATOR_LEADERBOARD = "amICreatorLeaderboard"
    const val MAX_PARTICIPANTS = "maxParticipants"
    const val LENGTH_IN_DAYS = "lengthInDays"
}
