/*
 * Groups a leaderboard's name and length in days with its share layouts.
 */
package com.selnetor.feature_leaderboard.data.state

data class ShareResultsUiState(
    val leaderboardName: String,
    val lengthInDays: Int,
    val viewTypes: List<ShareResultsViewType>
)
