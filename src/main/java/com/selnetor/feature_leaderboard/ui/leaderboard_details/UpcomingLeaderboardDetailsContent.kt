/*
 * Renders the body of a leaderboard details screen for a leaderboard that has not started yet, as
 * children placed directly into the caller's Column. All displayed data comes from a
 * LeaderboardDetailsUiState, and each click is passed unchanged to a callback supplied by the
 * caller. A preview shows it inside a padded Column filled with dummy state.
 */
package com.selnetor.feature_leaderboard.ui.leaderboard_details

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.selnetor.core_analytics_repository.data.LeaderboardProfileScreenViewed
import com.selnetor.core_localization.R
import com.selnetor.core_utils.compose.buttons.GradientButton
import com.selnetor.core_utils.compose.other.OnLifecycleStartEvent
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.excludeFontPadding
import com.selnetor.core_utils.compose.theme.gradientHorizontalPurpleToPurple
import com.selnetor.core_utils.compose.theme.title1
import com.selnetor.core_utils.compose.theme.title1SemiBold
import com.selnetor.core_utils.compose.theme.typography
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_24
import com.selnetor.core_utils.compose.utils.dp_32
import com.selnetor.core_utils.compose.utils.dp_4
import com.selnetor.feature_leaderboard.data.state.LeaderboardDetailsUiState
import com.selnetor.feature_leaderboard.ui.components.LeaderboardParticipantsListView

/**
 * This is an extension on ColumnScope, so it can only be called inside a Column; that scope is
 * what makes the weight modifier further down available.
 */
@Composable
fun ColumnScope.UpcomingLeaderboardDetailsContent(
    uiState: LeaderboardDetailsUiState,
    onParticipantClicked: (String, LeaderboardProfileScreenViewed.EntryPointProfileScreen) -> Unit,
    onInviteButtonClicked: () -> Unit,
    onScreenStarted: () -> Unit
) {
    // onScreenStarted is called from the lifecycle start hook rather than straight from the
    // composable body.
    OnLifecycleStartEvent {
        onScreenStarted()
    }

    DurationView(
        periodDuration = uiState.period,
        periodDurationWrapped = uiState.periodWrapped
    )

    Spacer(modifier = Modifier.height(dp_4))

    Text(
        text = if (uiState.daysBeforeLeaderboardStart == 0) {
            stringResource(id = R.string.leaderboard_waiting_to_start_body2)
        } else {
            stringResource(
                id = R.string.leaderboard_waiting_to_start_body1,
                uiState.daysBeforeLeaderboardStart
            )
        },
        style = typography.title1.excludeFontPadding()
    )

    Spacer(modifier = Modifier.height(dp_24))

    Text(
        text = stringResource(id = R.string.leaderboard_members),
        style = typography.title1SemiBold.excludeFontPadding()
    )

    Spacer(modifier = Modifier.height(dp_16))

    LeaderboardParticipantsListView(
        status = uiState.status,
        participants = uiState.participants,
        onParticipantClicked = onParticipantClicked
    )

    // The fixed 32dp gap keeps a minimum distance above the button when the content fills the
    // screen.
    Spacer(modifier = Modifier.height(dp_32))

    // The weighted spacer takes whatever height is left over, which pushes the invite button to
    // the bottom of the Column.
    Spacer(modifier = Modifier.weight(1f))

    GradientButton(
        text = stringResource(id = R.string.leaderboard_share_title).uppercase(),
        gradient = gradientHorizontalPurpleToPurple,
        modifier = Modifier.fillMaxWidth(),
        onClick = onInviteButtonClicked
    )
}

@Composable
@PreviewDefault
private fun UpcomingLeaderboardDetailsContent_Preview() {
    // The Column supplies the ColumnScope the content needs, plus 16dp padding.
    Column(modifier = Modifier.padding(dp_16)) {
        UpcomingLeaderboardDetailsContent(
            uiState = LeaderboardDetailsUiState.dummyState,
            onParticipantClicked = { _, _ -> },
            onInviteButtonClicked = { },
            onScreenStarted = { }
        )
    }
}
