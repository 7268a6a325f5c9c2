/*
 * Three lifecycle values, with ordinals 0 to 2 in declaration order.
 */
package com.selnetor.feature_leaderboard.data.state

enum class LeaderboardStatus {
    Upcoming,
    Active,
    Completed
}
