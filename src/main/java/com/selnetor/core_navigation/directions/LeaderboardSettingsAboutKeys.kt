/*
 * Argument names for the settings-about route. Both date keys end in Leaderboard, unlike invoke's
 * startDate and endDate.
 */
package com.selnetor.core_navigation.directions

object LeaderboardSettingsAboutKeys {
    const val END_DATE_LEADERBOARD = "endDateLeaderboard"
    const val LENGTH_IN_DAYS = "lengthInDays"
    const val MAX_PARTICIPANTS = "maxParticipants"
    const val START_DATE_LEADERBOARD = "startDateLeaderboard"
}
