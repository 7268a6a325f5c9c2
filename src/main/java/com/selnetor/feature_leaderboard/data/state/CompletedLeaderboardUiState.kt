/*
 * Display data for one completed leaderboard, with every field, rank included, held as a string.
 */
package com.selnetor.feature_leaderboard.data.state

data class CompletedLeaderboardUiState(
    val id: String,
    val name: String,
    val periodDescription: String,
    val rank: String,
)
