/*
 * Holds a participant's name, avatar and creator flag.
 */
package com.selnetor.feature_leaderboard.data.state

data class ParticipantPartialUiState(
    val name: String?,
    val avatar: String?,
    val isCreator: Boolean = false
) {

    /**
     * True only when both fields are null, empty or the literal text "null"; for example, name
     * "null" with avatar "" gives true.
     */
    val isDeleted: Boolean
        get() =
            (name.isNullOrEmpty() || name == "null")
                    && (avatar.isNullOrEmpty() || avatar == "null")
}
