/*
 * Argument names for the participant profile route: creator flag, leaderboard id, start date, user
 * id and entry point.
 */
package com.selnetor.core_navigation.directions

object LeaderboardParticipantProfileKeys {
    const val IS_CREATOR = "isCreator"
    const val LEADERBOARD_ID = "leaderboardId"
    const val START_LEADERBOARD_DATE = "startLeaderboardDate"
    const val USER_ID = "userdId"
    const val ENTRY_POINT = "entryPoint"
}
