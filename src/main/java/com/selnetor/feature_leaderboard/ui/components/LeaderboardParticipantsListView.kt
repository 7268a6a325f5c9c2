/*
 * Renders leaderboard participants as vertical columns of rounded cards, in two variants. The full
 * variant takes a leaderboard status and per-participant state. Each of its cards shows an avatar,
 * a name that may carry a rank, an optional "you" tag, and either a reward button or the step
 * count, and it forwards clicks with the participant's user id. The partial variant shows only the
 * avatar, the name and a creator tag, with no click handling. Each list composable passes its
 * items to the matching ParticipantItemView overload, and the previews render one card of each
 * kind.
 */
package com.selnetor.feature_leaderboard.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import com.selnetor.core_analytics_repository.data.LeaderboardProfileScreenViewed
import com.selnetor.core_localization.R
import com.selnetor.core_utils.compose.images.ProfileImageOrLetter
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.bgColor1
import com.selnetor.core_utils.compose.theme.excludeFontPadding
import com.selnetor.core_utils.compose.theme.grey2
import com.selnetor.core_utils.compose.theme.title3
import com.selnetor.core_utils.compose.theme.title3PurpleSemiBold
import com.selnetor.core_utils.compose.theme.typography
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_2
import com.selnetor.core_utils.compose.utils.dp_30
import com.selnetor.core_utils.compose.utils.dp_4
import com.selnetor.core_utils.compose.utils.dp_8
import com.selnetor.core_utils.compose.utils.sp_12
import com.selnetor.core_utils.compose.utils.sp_16
import com.selnetor.core_utils.utils.toStepsFormatted
import com.selnetor.feature_leaderboard.data.state.LeaderboardParticipantUiState
import com.selnetor.feature_leaderboard.data.state.LeaderboardStatus
import com.selnetor.feature_leaderboard.data.state.ParticipantPartialUiState
import com.selnetor.feature_leaderboard.ui.leaderboard_details.RewardButton

/**
 * Composes every participant at once in a plain Column spaced by dp_16, with no lazy recycling, so
 * very long lists are fully laid out.
 */
@Composable
fun LeaderboardParticipantsListView(
    status: LeaderboardStatus?,
    participants: List<LeaderboardParticipantUiState>,
    onParticipantClicked: (String, LeaderboardProfileScreenViewed.EntryPointProfileScreen) -> Unit,
    onClaimRewardClicked: (() -> Unit)? = null,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(dp_16),
        horizontalAlignment = Alignment.Start,
    ) {
        participants.forEach { item ->
            ParticipantItemView(
                status = status,
                participant = item,
                isOnlyOneParticipant = participants.size == 1,
                onClicked = onParticipantClicked.takeIf { !item.isDeleted },
                onClaimRewardClicked = onClaimRewardClicked,
            )
        }
    }
}

@Composable
fun ParticipantItemView(
    status: LeaderboardStatus?,
    participant: LeaderboardParticipantUiState,
    isOnlyOneParticipant: Boolean,
    onClicked: ((String, LeaderboardProfileScreenViewed.EntryPointProfileScreen) -> Unit)? = null,
    onClaimRewardClicked: (() -> Unit)? = null,
) {
    val context = LocalContext.current
    // The own row is highlighted only outside the Upcoming status. A null status also passes the
    // inequality, so the current user's row is highlighted when the status is unknown.
    val bgColor = if (status != LeaderboardStatus.Upcoming && participant.isMe)
        grey2
    else
        bgColor1
    // The background carries its own rounded shape before alpha and clip are applied. The later
    // clip then bounds what follows, including the click ripple added below. Deleted participants
    // render at half opacity.
    var rowModifier = Modifier
        .fillMaxWidth()
        .background(color = bgColor, shape = RoundedCornerShape(dp_8))
        .alpha(if (participant.isDeleted) 0.5f else 1.0f)
        .clip(RoundedCornerShape(dp_8))

    // The clickable modifier is appended only when a callback exists and before the padding, so
    // the whole card, padding included, responds to taps with the LEADERBOARD_CARD entry point.
    if (onClicked != null) {
        rowModifier = rowModifier.clickable {
            onClicked(
                participant.userId,
                LeaderboardProfileScreenViewed.EntryPointProfileScreen.LEADERBOARD_CARD,
            )
        }
    }

    Row(
        modifier = rowModifier
            .padding(dp_16),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(
            modifier = Modifier
                .weight(1f, fill = false)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null name falls back to the localized anonymous label, which feeds both the avatar
            // letter and the visible text.
            val fileName = participant.name ?: stringResource(R.string.anonymous_user_name)
            ProfileImageOrLetter(
                profileImageUrl = participant.avatar,
                fullName = fileName,
                size = dp_30,
                fontSize = sp_16,
            )
            Spacer(Modifier.width(dp_8))
            // Upcoming leaderboards hide the rank. Otherwise, for example, rank 3 and name "Ann"
            // give "3. Ann".
            Text(
                text = if (status == LeaderboardStatus.Upcoming)
                    fileName
                else
                    "${participant.rank}. $fileName",
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = typography.title3.excludeFontPadding(),
                modifier = Modifier.weight(1f, fill = false),
            )

            // The tag appears only on the current user's row when other participants are shown.
            if (participant.isMe && !isOnlyOneParticipant) {
                Spacer(Modifier.width(dp_2))
                Text(
                    text = "(${stringResource(R.string.leaderboard_you)})",
                    maxLines = 1,
                    style = typography.title3.excludeFontPadding(),
                )
            }
        }

        Spacer(Modifier.width(dp_8))

        // The reward button is shown only when both a reward and a claim callback exist. If the
        // callback is null, the inner let returns null, the elvis falls through, and the step
        // count is shown instead, the same as when there is no reward.
        participant.availableReward?.let { value ->
            onClaimRewardClicked?.let {
                RewardButton(
                    rewardAmount = value,
                    onClaimRewardClicked = it,
                )
            }
        } ?: run {
            Row(
                modifier = Modifier.wrapContentSize(),
                horizontalArrangement = Arrangement.spacedBy(dp_4),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The step count is formatted with the Android context, so the output follows the
                // device's locale-dependent resources.
                Text(
                    text = participant.steps.toStepsFormatted(context),
                    style = typography.title3PurpleSemiBold.excludeFontPadding(),
                )
                // The shared "steps today" string is lowercased to read as a suffix after the
                // number.
                Text(
                    text = stringResource(R.string.dashboard_speedometer_steps_today).lowercase(),
                    style = typography.title3.excludeFontPadding(),
                )
            }
        }
    }
}

/**
 * This overload renders partial participant state with no status, callbacks or current-user
 * highlighting, using the same spacing as the full list.
 */
@Composable
fun LeaderboardParticipantsListView(
    participants: List<ParticipantPartialUiState>,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(dp_16),
        horizontalAlignment = Alignment.Start,
    ) {
        participants.forEach { item ->
            ParticipantItemView(
                participant = item,
            )
        }
    }
}

@Composable
fun ParticipantItemView(
    participant: ParticipantPartialUiState,
) {
    // The modifier chain matches the full card's order, but it always uses bgColor1 and never adds
    // a clickable modifier.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = bgColor1, shape = RoundedCornerShape(dp_8))
            .alpha(if (participant.isDeleted) 0.5f else 1.0f)
            .clip(RoundedCornerShape(dp_8))
            .padding(dp_16),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val fileName = participant.name ?: stringResource(R.string.anonymous_user_name)
        ProfileImageOrLetter(
            profileImageUrl = participant.avatar,
            fullName = fileName,
            size = dp_30,
            fontSize = sp_12,
        )

        Spacer(Modifier.width(dp_8))
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The name is cut to one ellipsized line so the creator label after it stays visible.
            Text(
                text = fileName,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = typography.title3.excludeFontPadding(),
                modifier = Modifier.weight(1f, fill = false),
            )

            // The creator label is appended only for participants flagged as creator.
            if (participant.isCreator) {
                Spacer(Modifier.width(dp_2))
                Text(
                    text = stringResource(id = R.string.leaderboard_user_profile_creator),
                    maxLines = 1,
                    style = typography.title3.excludeFontPadding(),
                )
            }
        }
    }
}

/**
 * This preview shows an Active-status full card built from positional constructor arguments, with
 * isOnlyOneParticipant false so the own-row suffix can appear.
 */
@PreviewDefault
@Composable
private fun ParticipantView_Preview() {
    ParticipantItemView(
        status = LeaderboardStatus.Active,
        participant = LeaderboardParticipantUiState(
            "1232323sds",
            "Rujkljlkjllhhjghjgjdhdfjhfdjkqihhhhhhhy",
            null,
            10000,
            1,
            null,
            true
        ),
        isOnlyOneParticipant = false,
    )
}

/**
 * This preview shows a partial card whose long name exercises truncation beside the creator label.
 */
@PreviewDefault
@Composable
private fun CreatorView_Preview() {
    ParticipantItemView(
        participant = ParticipantPartialUiState(
            name = "Namehjkdfdkfjhdkfhdkfhdjkfjhfkdfhdkfhjdkfd",
            avatar = null,
            isCreator = true,
        )
    )
}
