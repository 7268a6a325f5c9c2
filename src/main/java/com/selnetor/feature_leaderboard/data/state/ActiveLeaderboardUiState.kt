/*
 * Display data for one active leaderboard row; rank and extra-participant text are optional and
 * default to null.
 */
package com.selnetor.feature_leaderboard.data.state

data class ActiveLeaderboardUiState(
    val id: String,
    val name: String,
    val subtitle: String,
    val rankDescription: String? = null,
    val numberOfAdditionalParticipants: String? = null,
    val participantAvatarUrlsWithNames: List<Pair<String?, String?>>,
)
