/*
 * Keeps the two entry-point argument keys for creating a leaderboard as shared compile-time
 * constants.
 */
package com.selnetor.core_navigation.directions

object CreateLeaderboardKeys {
    const val ENTRY_POINT_INVITE: String = "entryPointInvite"
    const val ENTRY_POINT_USER_NAME: String = "entryPointUserName"
}
