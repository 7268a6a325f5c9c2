/*
 * Renders the body of a completed leaderboard's details screen. From top to bottom it shows the
 * period duration, a tappable share-results card, the top-three avatars, an optional card with the
 * viewer's own rank, a heading and the full participant list. Every value comes from one
 * LeaderboardDetailsUiState, and user actions go back through the callbacks passed in. The same
 * participant-click callback is handed to the avatars, the own-rank card and the list. The share
 * card draws an icon inside its subtitle by pairing an inline-content id in the text with the same
 * key in a map of placeholders.
 */
package com.selnetor.feature_leaderboard.ui.leaderboard_details

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString

import com.selnetor.core_analytics_repository.data.LeaderboardProfileScreenViewed
import com.selnetor.core_localization.R
import com.selnetor.core_utils.compose.other.OnLifecycleStartEvent
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.excludeFontPadding
import com.selnetor.core_utils.compose.theme.headline2
import com.selnetor.core_utils.compose.theme.title1
import com.selnetor.core_utils.compose.theme.title1SemiBold
import com.selnetor.core_utils.compose.theme.title3Medium
import com.selnetor.core_utils.compose.theme.topazColor
import com.selnetor.core_utils.compose.theme.typography
import com.selnetor.core_utils.compose.theme.yellow
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_20
import com.selnetor.core_utils.compose.utils.dp_40
import com.selnetor.core_utils.compose.utils.dp_6
import com.selnetor.core_utils.compose.utils.dp_8
import com.selnetor.core_utils.compose.utils.sp_16
import com.selnetor.feature_leaderboard.data.state.LeaderboardDetailsUiState
import com.selnetor.feature_leaderboard.ui.components.LeaderboardParticipantsListView
import com.selnetor.feature_leaderboard.ui.components.LeaderboardRankAvatars

/**
 * Emits its children straight into the caller's layout scope without a container of its own, so
 * the caller decides whether they stack vertically; the preview below wraps them in a Column for
 * that reason.
 */
@Composable
internal fun CompletedLeaderboardDetailsContent(
    uiState: LeaderboardDetailsUiState,
    onParticipantClicked: (userId: String?, entryPoint: LeaderboardProfileScreenViewed.EntryPointProfileScreen) -> Unit,
    onShareClicked: () -> Unit,
    onClaimRewardClicked: () -> Unit,
    onScreenStarted: () -> Unit
) {
    OnLifecycleStartEvent { onScreenStarted() }

    DurationView(periodDuration = uiState.period, periodDurationWrapped = uiState.periodWrapped)
    Spacer(Modifier.height(dp_40))

    ShareLeaderboardResultsCard(onShareClicked = onShareClicked)
    Spacer(Modifier.height(dp_40))

    val participants = uiState.firstThreeParticipants
    LeaderboardRankAvatars(avatars = participants, onParticipantClicked = onParticipantClicked)
    // Both the flag and a non-null me are required. If either fails, the card and its leading
    // spacer are both skipped, so only the single dp_40 gap below separates the avatars from the
    // heading. The !! on the next line depends on this null check.
    if (uiState.showYouRankCard && uiState.me != null) {
        Spacer(Modifier.height(dp_40))
        YourRankCard(participant = uiState.me!!, onClicked = onParticipantClicked)
    }
    Spacer(Modifier.height(dp_40))

    Text(
        text = stringResource(R.string.leaderboard_active_leaderboard),
        style = typography.title1SemiBold.excludeFontPadding()
    )
    Spacer(Modifier.height(dp_16))

    // The list also receives the status and the claim-reward callback, which the other sections
    // here do not use.
    LeaderboardParticipantsListView(
        status = uiState.status,
        participants = uiState.participants,
        onParticipantClicked = onParticipantClicked,
        onClaimRewardClicked = onClaimRewardClicked
    )
}

/**
 * The whole card is a single click target that calls onShareClicked. The left 70% holds the title
 * and subtitle, and the right 30% holds three rank tags whose text is fixed and does not depend on
 * any participant data.
 */
@Composable
fun ShareLeaderboardResultsCard(
    onShareClicked: () -> Unit
) {
    // The subtitle is the localized string, a space, then an inline-content slot. The id passed
    // here must equal the key in the inlineContent map below, or no icon is drawn in that slot.
    // alternateText is the text the slot stands for wherever the inline content is not rendered.
    val subtitle = buildAnnotatedString {
        append(stringResource(R.string.leaderboard_completed_share_subtitle))
        append(" ")
        appendInlineContent(id = "", alternateText = " ")
    }

    // Icon drawn in place of the inline placeholder at the end of the subtitle
    val inlineContent = mapOf(
        "" to InlineTextContent(
            placeholder = Placeholder(
                width = sp_16,
                height = sp_16,
                placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
            )
        ) {
            // The icon fills a placeholder of sp_16 by sp_16. Because the placeholder is sized in
            // sp, it scales with the user's font size along with the text around it.
            Icon(
                painter = painterResource(id = R.drawable.core_ui_ic_share_leaderboard),
                contentDescription = ""
            )
        }
    )

    // Modifier order matters here. clip comes before paint, so the background image is cut to the
    // rounded corners. clickable comes before padding, so the padded area also responds to taps.
    // Padding is set only at the start, so the rank tags on the right run to the card's right
    // edge.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(dp_8))
            .paint(
                painter = painterResource(id = com.selnetor.feature_leaderboard.R.drawable.leaderboard_rank_background),
                contentScale = ContentScale.FillBounds
            )
            .clickable { onShareClicked() }
            .padding(vertical = dp_40)
            .padding(start = dp_20)
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The two weights share the Row's width 7:3. For example, a 300-unit row gives 210
            // units to the text column and 90 units to the tags.
            Column(modifier = Modifier.weight(.7f)) {
                Text(
                    text = stringResource(R.string.leaderboard_completed_share_title),
                    color = Color.White,
                    style = typography.headline2.excludeFontPadding()
                )

                Spacer(modifier = Modifier.height(dp_8))

                Text(
                    text = subtitle,
                    color = Color.White,
                    inlineContent = inlineContent,
                    style = typography.title1.excludeFontPadding()
                )
            }

            Column(modifier = Modifier.weight(.3f)) {
                // Only the start corners are rounded, so each tag looks like a pill coming out of
                // the card's right edge.
                Box(
                    modifier = Modifier.fillMaxWidth()
                        .background(color = yellow, shape = RoundedCornerShape(topStart = dp_20, bottomStart = dp_20))
                ) {
                    Text(
                        modifier = Modifier
                            .padding(vertical = dp_6)
                            .padding(start = dp_16)
                            .align(Alignment.CenterStart),
                        text = "#1",
                        style = typography.title3Medium.excludeFontPadding()
                    )
                }
                Spacer(modifier = Modifier.height(dp_8))
                // Here padding comes before background, so the colored shape begins dp_20 in from
                // the column's start. This makes the #2 tag narrower than #1 and #3. In a 90-unit
                // column it spans 90 minus dp_20.
                Box(
                    modifier = Modifier.fillMaxWidth()
                        .padding(start = dp_20)
                        .background(color = topazColor, shape = RoundedCornerShape(topStart = dp_20, bottomStart = dp_20))
                ) {
                    Text(
                        modifier = Modifier
                            .padding(vertical = dp_6)
                            .padding(start = dp_16)
                            .align(Alignment.CenterStart),
                        text = "#2",
                        style = typography.title3Medium.excludeFontPadding()
                    )
                }
                Spacer(modifier = Modifier.height(dp_8))
                // The #3 tag repeats the styling of #1: yellow and full column width.
                Box(
                    modifier = Modifier.fillMaxWidth()
                        .background(color = yellow, shape = RoundedCornerShape(topStart = dp_20, bottomStart = dp_20))
                ) {
                    Text(
                        modifier = Modifier
                            .padding(vertical = dp_6)
                            .padding(start = dp_16)
                            .align(Alignment.CenterStart),
                        text = "#3",
                        style = typography.title3Medium.excludeFontPadding()
                    )
                }
            }
        }
    }
}

/**
 * The preview uses LeaderboardDetailsUiState.dummyState with no-op callbacks, and a Column gives
 * the content's loose children a vertical layout with dp_16 padding.
 */
@PreviewDefault
@Composable
private fun CompletedLeaderboardDetailsContent_Preview() {
    Column(modifier = Modifier.padding(dp_16)) {
        CompletedLeaderboardDetailsContent(
            uiState = LeaderboardDetailsUiState.dummyState,
            onParticipantClicked = { _, _ -> },
            onShareClicked = {},
            onClaimRewardClicked = {},
            onScreenStarted = {}
        )
    }
}
