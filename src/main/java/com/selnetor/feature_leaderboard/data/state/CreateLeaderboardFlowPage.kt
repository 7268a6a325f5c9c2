/*
 * Pages of the create-leaderboard flow, each carrying a position numbered 1 to 3.
 */
package com.selnetor.feature_leaderboard.data.state

enum class CreateLeaderboardFlowPage(val position: Int) {
    YourName(position = 1),
    LeaderboardName(position = 2),
    StartDate(position = 3),
}
