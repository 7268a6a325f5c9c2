/*
 * Eight argument names for the invite-friends route, listed in a different order from the
 * parameters of the matching command's invoke.
 */
package com.selnetor.core_navigation.directions

object LeaderboardInviteFriendsKeys {
    const val END_DATE = "endDate"
    const val ENTRY_POINT = "entryPoint"
    const val LEADERBOARD_NAME = "leaderboardName"
    const val LEADERBOARD_ID = "leaderboardId"
    const val LENGTH_IN_DAYS = "lengthInDays"
    const val MAX_PARTICIPANTS = "maxParticipants"
    const val SHOW_BACK_BUTTON = "showBackButton"
    const val START_DATE = "startDate"
}
