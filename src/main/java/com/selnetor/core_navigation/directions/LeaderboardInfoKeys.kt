/*
 * Names the single entryPoint argument read by the leaderboard info route.
 */
package com.selnetor.core_navigation.directions

object LeaderboardInfoKeys {
    const val ENTRY_POINT = "entryPoint"
}
