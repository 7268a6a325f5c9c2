/*
 * Renders three leaderboard-detail pieces in Jetpack Compose: a gradient pill for claiming a coin
 * reward, a card with the current participant's rank, avatar and steps, and a header with the
 * period duration and optional days left. None of them hold business state, and taps go up through
 * the lambdas passed in. DurationView alone keeps state: it records its row's width after layout
 * and uses it on the next composition to choose which duration string fits.
 */
package com.selnetor.feature_leaderboard.ui.leaderboard_details

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Paragraph
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.toSize
import com.selnetor.core_analytics_repository.data.LeaderboardProfileScreenViewed
import com.selnetor.core_localization.R
import com.selnetor.core_utils.compose.images.ProfileImageOrLetter
import com.selnetor.core_utils.compose.theme.grey2
import com.selnetor.core_utils.compose.theme.gradientHorizontalPurpleToPurple
import com.selnetor.core_utils.compose.theme.excludeFontPadding
import com.selnetor.core_utils.compose.theme.title1
import com.selnetor.core_utils.compose.theme.title1SemiBold
import com.selnetor.core_utils.compose.theme.title3
import com.selnetor.core_utils.compose.theme.title3PurpleSemiBold
import com.selnetor.core_utils.compose.theme.title3SemiBold
import com.selnetor.core_utils.compose.theme.typography
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_30
import com.selnetor.core_utils.compose.utils.dp_4
import com.selnetor.core_utils.compose.utils.dp_6
import com.selnetor.core_utils.compose.utils.dp_8
import com.selnetor.core_utils.compose.utils.sp_10
import com.selnetor.core_utils.compose.utils.sp_16
import com.selnetor.core_utils.utils.toStepsFormatted
import com.selnetor.feature_leaderboard.data.state.LeaderboardParticipantUiState

@Composable
fun RewardButton(
    rewardAmount: Int,
    onClaimRewardClicked: () -> Unit
) {
    // Modifier order matters here: clip bounds the click ripple to the rounded shape, and padding
    // comes after clickable so the whole padded pill responds to taps.
    Row(
        Modifier
            .background(
                brush = gradientHorizontalPurpleToPurple,
                shape = RoundedCornerShape(dp_8)
            )
            .clip(RoundedCornerShape(dp_8))
            .clickable { onClaimRewardClicked() }
            .padding(
                horizontal = dp_16,
                vertical = dp_6
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            modifier = Modifier.size(dp_16),
            painter = painterResource(id = com.selnetor.core_utils.R.drawable.ic_coin),
            contentDescription = null
        )
        Spacer(Modifier.width(dp_4))
        // The plus sign is prefixed literally, so an amount of 50 shows as +50.
        Text(
            text = "+$rewardAmount",
            style = typography.title1SemiBold.excludeFontPadding(),
            color = Color.White
        )
    }
}

@Composable
fun YourRankCard(
    participant: LeaderboardParticipantUiState,
    onClicked: (userId: String, adapterEntryPoint: LeaderboardProfileScreenViewed.EntryPointProfileScreen) -> Unit
) {
    // Read here because toStepsFormatted below takes a Context argument.
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = grey2,
                shape = RoundedCornerShape(dp_8)
            )
            .clip(RoundedCornerShape(dp_8))
            .clickable {
                // The participant's id is passed with the LEADERBOARD_CARD entry point, so the
                // caller knows the profile was opened from this card.
                onClicked(
                    participant.userId,
                    LeaderboardProfileScreenViewed.EntryPointProfileScreen.LEADERBOARD_CARD
                )
            }
            .padding(dp_16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.leaderboard_active_rank),
            style = typography.title3SemiBold.copy(fontSize = sp_10).excludeFontPadding(),
        )

        Spacer(Modifier.height(dp_16))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val anonymousName = stringResource(R.string.anonymous_user_name)
            // A null name falls back to the localized anonymous label, and that same value feeds
            // both the avatar letter and the visible label.
            val userName = participant.name ?: anonymousName
            ProfileImageOrLetter(
                profileImageUrl = participant.avatar,
                fullName = userName,
                size = dp_30,
                fontSize = sp_16
            )
            Spacer(Modifier.width(dp_8))
            Text(
                text = "${participant.rank}. $userName",
                style = typography.title3.excludeFontPadding()
            )
            // The weighted spacer takes the leftover width, pushing the steps text to the right
            // edge.
            Spacer(Modifier.weight(1f))

            // lowercase() uses a locale-invariant mapping, not the device locale.
            Text(
                text = participant.steps.toStepsFormatted(context) + " " +
                        stringResource(R.string.dashboard_speedometer_steps_today).lowercase(),
                style = typography.title3PurpleSemiBold.excludeFontPadding(),
            )
        }
    }
}

@Composable
fun DurationView(
    periodDuration: String,
    periodDurationWrapped: String,
    daysLeft: String? = null
) {
    if (daysLeft != null) {
        // Starts at Size.Zero, so the first composition has no width to measure against and shows
        // only the days-left text.
        val periodDurationTextSize = remember { mutableStateOf(Size.Zero) }
        // The row writes its size into the state after each layout, and because mutableStateOf
        // compares values by equality, only a changed size causes the next composition.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .onGloballyPositioned { coordinates ->
                    periodDurationTextSize.value = coordinates.size.toSize()
                },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            val periodStyle = typography.title1SemiBold.excludeFontPadding()
            if (periodDurationTextSize.value.width > 0) {
                // Fall back to the wrapped text when the duration doesn't fit on one line in half the row
                val size = periodDurationTextSize.value.width.toInt() / 2
                // Truncated to whole pixels: a 601.0 px row gives a 300 px limit, about the share
                // the duration text gets beside the equally weighted days-left text.
                val constraints = Constraints(maxWidth = size)
                // Lays out the unwrapped string off-screen with the same style, density and font
                // resolver as the visible Text, so its line count predicts what that Text would
                // show.
                val paragraph = Paragraph(
                    text = periodDuration,
                    style = periodStyle,
                    constraints = constraints,
                    density = LocalDensity.current,
                    fontFamilyResolver = LocalFontFamilyResolver.current
                )
                // With a 300 px limit, a duration needing 280 px fits on one line and is shown as
                // is, while one needing 340 px takes two lines, so periodDurationWrapped is shown.
                Text(
                    modifier = Modifier.weight(1f),
                    text = if (paragraph.lineCount == 1) periodDuration else periodDurationWrapped,
                    style = periodStyle,
                )
            }
            // Sharing weight 1f with the duration text splits the row in half, and before the
            // first measurement it spans the full width alone.
            Text(
                modifier = Modifier.weight(1f),
                text = daysLeft,
                textAlign = TextAlign.End,
                style = typography.title1.excludeFontPadding()
            )
        }
    } else {
        // With no days left, nothing shares the row, so the duration is shown without measuring.
        Text(
            text = periodDuration,
            style = typography.title1SemiBold.excludeFontPadding(),
        )
    }
}
