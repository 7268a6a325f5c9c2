/*
 * Renders the body of a leaderboard details screen while the leaderboard is running, as a
 * ColumnScope extension so its children stack inside the caller's Column. It reads the view
 * model's uiState once and turns daysLeft into a countdown or pending label. It then lays out the
 * period header, top-three avatars, an optional own-rank card, the participant list, a refresh
 * note and a share button. Taps on avatars, the rank card and list rows all go to
 * onParticipantClicked.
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
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign

import com.selnetor.core_localization.R
import com.selnetor.core_utils.compose.buttons.GradientButton
import com.selnetor.core_utils.compose.other.OnLifecycleStartEvent
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.excludeFontPadding
import com.selnetor.core_utils.compose.theme.gradientHorizontalPurpleToPurple
import com.selnetor.core_utils.compose.theme.title1SemiBold
import com.selnetor.core_utils.compose.theme.typography
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_24
import com.selnetor.core_utils.compose.utils.dp_32
import com.selnetor.core_utils.compose.utils.dp_40
import com.selnetor.feature_leaderboard.data.previewLeaderboardDetailsViewModel
import com.selnetor.feature_leaderboard.ui.components.LeaderboardParticipantsListView
import com.selnetor.feature_leaderboard.ui.components.LeaderboardRankAvatars
import com.selnetor.feature_leaderboard.viewmodels.LeaderboardDetailsViewModel

@Composable
internal fun ColumnScope.ActiveLeaderboardDetailsContent(viewModel: LeaderboardDetailsViewModel) {
    // All sections below render from this single uiState read.
    val uiState = viewModel.uiState.value
    // A negative daysLeft selects the completion-pending text, and 0 and 1 get their own strings.
    // Any larger count, for example 5, is passed as the format argument of the state3 template.
    val pendingResultsText = when {
        uiState.daysLeft < 0 -> stringResource(id = R.string.leaderboard_completion_pending)
        uiState.daysLeft == 0 -> stringResource(id = R.string.leaderboard_active_state5)
        uiState.daysLeft == 1 -> stringResource(id = R.string.leaderboard_active_state4)
        else -> stringResource(id = R.string.leaderboard_active_state3, uiState.daysLeft)
    }

    OnLifecycleStartEvent { viewModel.onScreenStarted() }

    DurationView(
        periodDuration = uiState.period,
        periodDurationWrapped = uiState.periodWrapped,
        daysLeft = pendingResultsText
    )

    Spacer(Modifier.height(dp_40))

    LeaderboardRankAvatars(
        avatars = uiState.firstThreeParticipants,
        onParticipantClicked = viewModel::onParticipantClicked
    )

    // The card shows only when the state asks for it and the current user is present. If either is
    // missing, its leading spacer is skipped too, so only one dp_40 gap separates the avatars from
    // the title.
    if (uiState.showYouRankCard && uiState.me != null) {
        Spacer(Modifier.height(dp_40))
        YourRankCard(
            participant = uiState.me!!,
            onClicked = viewModel::onParticipantClicked
        )
    }

    Spacer(Modifier.height(dp_40))

    Text(
        text = stringResource(id = R.string.leaderboard_active_leaderboard),
        style = typography.title1SemiBold.excludeFontPadding()
    )

    Spacer(Modifier.height(dp_16))

    LeaderboardParticipantsListView(
        status = uiState.status,
        participants = uiState.participants,
        onParticipantClicked = viewModel::onParticipantClicked
    )

    Spacer(Modifier.height(dp_24))

    Text(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(id = R.string.leaderboards_refresh_label),
        style = typography.subtitle2.copy(
            fontStyle = FontStyle.Italic,
            textAlign = TextAlign.Center
        ).excludeFontPadding()
    )

    Spacer(Modifier.height(dp_32))

    // A weight of 1 takes the column's leftover height, pushing the share button to the bottom
    // below the fixed dp_32 gap.
    Spacer(modifier = Modifier.weight(1f))
    // Kotlin's uppercase() uses the invariant locale, so the label's casing does not follow the
    // device language's rules.
    GradientButton(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(id = R.string.leaderboard_share_title).uppercase(),
        gradient = gradientHorizontalPurpleToPurple,
        onClick = { viewModel.onInviteButtonClicked() }
    )
}

@PreviewDefault
@Composable
private fun ActiveLeaderboardDetailsContent_Preview() {
    // The padded Column supplies the ColumnScope receiver that the content function requires.
    Column(modifier = Modifier.padding(dp_16)) {
        ActiveLeaderboardDetailsContent(viewModel = previewLeaderboardDetailsViewModel)
    }
}
