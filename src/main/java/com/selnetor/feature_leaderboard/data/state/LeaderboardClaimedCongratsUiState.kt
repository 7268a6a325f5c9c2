package com.selnetor.feature_leaderboard.data.state

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.ui.text.AnnotatedString

/**
 * A data class representing the state of the LeaderboardClaimedCongrats UI.
 *
 * @param description An annotated string with the congratulation text.
 * @param inlineIcon A map associating inline content IDs with their inline content.
 */
data class LeaderboardClaimedCongratsUiState(
    val description: AnnotatedString,
    val inlineIcon: Map<String, InlineTextContent>
) {
}
