/*
 * Ten string keys for the share-results values. The two date keys and LENGTH_IN_DAYS hold the same
 * text as the matching leaderboard settings keys.
 */
package com.selnetor.core_navigation.directions

object LeaderboardShareResultsKeys {
    const val USER_NAME = "userName"
    const val AVATAR_URL = "avatarUrl"
    const val LEADERBOARD_NAME = "leaderboardName"
    const val START_DATE_LEADERBOARD = "startDateLeaderboard"
    const val END_DATE_LEADERBOARD = "endDateLeaderboard"
    const val TOTAL_STEPS = "totalSteps"
    const val RANK = "rank"
    const val PARTICIPANT_RANKINGS = "participantRankings"
    const val MEMBER_COUNT = "memberCount"
    const val LENGTH_IN_DAYS = "lengthInDays"
}
