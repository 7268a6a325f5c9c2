/*
 * Name of the boolean route argument for the create-leaderboard button.
 */
package com.selnetor.core_navigation.directions

object CompletedLeaderboardsKeys {

    const val SHOULD_SHOW_CREATE_LEADERBOARD_BUTTON = "shouldShowCreateLeaderboardButton"
}
