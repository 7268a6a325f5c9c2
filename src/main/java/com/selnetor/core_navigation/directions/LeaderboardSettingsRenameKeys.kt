/*
 * One string key for the leaderboard id, identical in text to
 * LeaderboardSettingsKeys.LEADERBOARD_ID.
 */
package com.selnetor.core_navigation.directions

object LeaderboardSettingsRenameKeys {

    const val LEADERBOARD_ID = "leaderboardId"

}
