/*
 * One leaderboard row: the participant's identity, step count, rank, optional reward and a
 * current-user flag.
 */
package com.selnetor.feature_leaderboard.data.state

data class LeaderboardParticipantUiState(
    val userId: String,
    val name: String?,
    val avatar: String?,
    val steps: Int,
    val rank: Int,
    val availableReward: Int? = null,
    val isMe: Boolean = false
) {

    /**
     * True only when both name and avatar are missing, with the literal text "null" counting as
     * missing.
     */
    val isDeleted: Boolean get() {
        return (name.isNullOrEmpty() || name == "null")
                && (avatar.isNullOrEmpty() || avatar == "null")
    }

}
