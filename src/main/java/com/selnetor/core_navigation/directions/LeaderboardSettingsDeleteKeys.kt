/*
 * Names the leaderboardId argument carried by the settings delete route.
 */
package com.selnetor.core_navigation.directions

object LeaderboardSettingsDeleteKeys {
    const val LEADERBOARD_ID = "leaderboardId"
}
