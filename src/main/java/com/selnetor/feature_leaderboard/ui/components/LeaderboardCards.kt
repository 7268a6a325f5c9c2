/*
 * Renders leaderboard cards with Jetpack Compose. One is an empty placeholder card that reports
 * taps. Another is an active-leaderboard card with the name, subtitle, an optional rank line and a
 * row of overlapping participant avatars. The last is a completed-leaderboard item showing the
 * name, period and rank. The active and completed cards hand the leaderboard's id to their click
 * callback, so the caller decides what a tap does. The avatar row is a private helper used only by
 * the active card, and the previews at the end render each public card with sample state.
 */
package com.selnetor.feature_leaderboard.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.selnetor.core_utils.compose.images.ProfileImageOrLetter
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.bgColor3
import com.selnetor.core_utils.compose.theme.leaderboardCardShadow
import com.selnetor.core_utils.compose.theme.typography
import com.selnetor.core_utils.compose.theme.title1Medium
import com.selnetor.core_utils.compose.theme.title1BlueDarkMedium
import com.selnetor.core_utils.compose.theme.title3PurpleLight
import com.selnetor.core_utils.compose.theme.title3Medium
import com.selnetor.core_utils.compose.theme.title3SemiBold
import com.selnetor.core_utils.compose.theme.excludeFontPadding
import com.selnetor.core_utils.compose.utils.dp_0
import com.selnetor.core_utils.compose.utils.dp_4
import com.selnetor.core_utils.compose.utils.dp_8
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_20
import com.selnetor.core_utils.compose.utils.dp_24
import com.selnetor.core_utils.compose.utils.dp_192
import com.selnetor.core_utils.compose.utils.sp_12
import com.selnetor.feature_leaderboard.data.state.ActiveLeaderboardUiState
import com.selnetor.feature_leaderboard.data.state.CompletedLeaderboardUiState

/**
 * Placeholder card with no content, taking half of its parent's width at a fixed 192dp height. A
 * tap calls onClicked with no arguments.
 */
@Composable
fun CreateLeaderboardCard(onClicked: () -> Unit) {
    Card(
        modifier = Modifier
            .fillMaxWidth(0.5f)
            .height(dp_192)
            .clickable { onClicked() },
        backgroundColor = bgColor3,
        shape = RoundedCornerShape(dp_8),
        elevation = dp_0
    ) { }
}

@Composable
fun ActiveLeaderboardCard(leaderboard: ActiveLeaderboardUiState, onClicked: (String) -> Unit) {
    // Width is half the screen width from the current configuration, not half the parent as in
    // CreateLeaderboardCard. For example, a 360dp-wide screen gives a 180dp card whatever padding
    // the parent adds.
    val cardWidth = LocalConfiguration.current.screenWidthDp.dp / 2

    Card(
        modifier = Modifier
            .width(cardWidth)
            .height(dp_192)
            .clickable { onClicked(leaderboard.id) },
        backgroundColor = bgColor3,
        shape = RoundedCornerShape(dp_8),
        elevation = dp_0
    ) {
        // The Box lets one column be pinned to the top and the other to the bottom of the
        // fixed-height card. The title block stays at the top and the avatars at the bottom,
        // however long the text is.
        Box(modifier = Modifier
            .fillMaxSize()
            .padding(dp_16)) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.TopStart)
            ) {
                // The name is capped at two lines and ellipsized, which keeps the top block short
                // inside the 192dp card.
                Text(
                    text = leaderboard.name,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    style = typography.title1Medium.excludeFontPadding()
                )
                Spacer(modifier = Modifier.height(dp_8))
                Text(
                    text = leaderboard.subtitle,
                    style = typography.title3PurpleLight.excludeFontPadding()
                )
            }

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomStart)
            ) {
                // The rank line is drawn only when present. The spacer after it is added either
                // way, so the avatars sit 8dp above the padding edge in both cases.
                if (leaderboard.rankDescription != null) {
                    Text(
                        text = leaderboard.rankDescription,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = typography.title1BlueDarkMedium.excludeFontPadding()
                    )
                }
                Spacer(modifier = Modifier.height(dp_8))
                // Avatar data and the preformatted extra-participant label pass straight through.
                // The label is shown as given, with no counting here.
                CompetitorAvatars(
                    participantAvatarUrlsWithNames = leaderboard.participantAvatarUrlsWithNames,
                    numberOfAdditionalCompetitors = leaderboard.numberOfAdditionalParticipants
                )
            }
        }
    }
}

/**
 * List-style card for a finished leaderboard. The Card's own elevation is zero, so the only shadow
 * is the 20dp shadow modifier drawn in leaderboardCardShadow for both spot and ambient light.
 */
@Composable
fun CompletedLeaderboardItem(leaderboard: CompletedLeaderboardUiState, onClicked: (String) -> Unit) {
    Card(
        modifier = Modifier
            .clickable { onClicked(leaderboard.id) }
            .shadow(
                elevation = dp_20,
                spotColor = leaderboardCardShadow,
                ambientColor = leaderboardCardShadow
            ),
        backgroundColor = Color.White,
        shape = RoundedCornerShape(dp_8),
        elevation = dp_0
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dp_16)
        ) {
            Text(
                text = leaderboard.name,
                style = typography.title1Medium.excludeFontPadding()
            )
            Spacer(modifier = Modifier.height(dp_4))
            // SpaceBetween pushes the period text to the left edge and the rank to the right edge
            // of the row.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Text(
                    text = leaderboard.periodDescription,
                    style = typography.title3PurpleLight.excludeFontPadding()
                )
                Text(
                    text = leaderboard.rank,
                    style = typography.title3Medium.excludeFontPadding()
                )
            }
        }
    }
}

/**
 * Draws up to one avatar per list entry in a single overlapping row, plus an optional count badge
 * after the last avatar. Each Pair is destructured as (name, imageUrl), so the first component is
 * used as the name and the second as the image URL.
 */
@Composable
private fun CompetitorAvatars(
    participantAvatarUrlsWithNames: List<Pair<String?, String?>>,
    numberOfAdditionalCompetitors: String?
) {
    // Every Row is placed at the same origin inside this Box. Only its leading Spacer shifts it
    // sideways, so later avatars are drawn on top of earlier ones.
    Box(modifier = Modifier.fillMaxWidth()) {
        val size = dp_24
        participantAvatarUrlsWithNames.forEachIndexed { index, (name, imageUrl) ->
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                // Each avatar overlaps the previous one by dp_4
                var startPadding = size * index
                // The offset works out to index × 20dp: index 0 gives 0, index 1 gives 24 − 4 =
                // 20, and index 2 gives 48 − 8 = 40. The zero check only skips a subtraction that
                // would also give zero.
                if (startPadding != dp_0) startPadding -= dp_4 * index
                Spacer(modifier = Modifier.width(startPadding))
                // An entry whose name and URL are both null draws nothing, but its slot is still
                // counted, so the following avatars keep their positions. A null name becomes an
                // empty string for ProfileImageOrLetter.
                if (name != null || imageUrl != null) {
                    ProfileImageOrLetter(
                        profileImageUrl = imageUrl,
                        fullName = name ?: "",
                        size = size,
                        fontSize = sp_12
                    )
                }
            }
            // The badge is emitted only on the last iteration. With an empty avatar list the loop
            // never runs, so no badge appears even when a count is given.
            if (index == participantAvatarUrlsWithNames.lastIndex && numberOfAdditionalCompetitors != null) {
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // Places the badge in the slot after the last avatar, at (index + 1) × 20dp.
                    // With three avatars (last index 2) it starts at 60dp and overlaps the third
                    // avatar by 4dp.
                    Spacer(modifier = Modifier.width((size * (index + 1)) - dp_4 * (index + 1)))
                    // The badge is a white circle of the same 24dp size as the avatars, with its
                    // label centered on one line.
                    Box(
                        modifier = Modifier
                            .size(size)
                            .background(Color.White, CircleShape),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = numberOfAdditionalCompetitors,
                            maxLines = 1,
                            style = typography.title3SemiBold.excludeFontPadding()
                        )
                    }
                }
            }
        }
    }
}

@PreviewDefault
@Composable
private fun CreateLeaderboardCard_Preview() {
    CreateLeaderboardCard { }
}

@PreviewDefault
@Composable
private fun ActiveLeaderboardCard_Preview() {
    // Three participants and "+5" exercise the overlap and the badge. The avatars start at 0, 20
    // and 40dp, and the badge starts at 60dp.
    ActiveLeaderboardCard(
        leaderboard = ActiveLeaderboardUiState(
            id = "abc",
            name = "Steplersss",
            subtitle = "Ending tomorrow",
            rankDescription = "1.Mira(you)",
            participantAvatarUrlsWithNames = listOf(
                Pair("Alex", "https://www.w3schools.com/w3images/avatar2.png"),
                Pair("Mira", "https://www.w3schools.com/w3images/avatar3.png"),
                Pair("Theo", "https://www.w3schools.com/w3images/avatar6.png")
            ),
            numberOfAdditionalParticipants = "+5"
        ),
        onClicked = { }
    )
}

@PreviewDefault
@Composable
private fun CompletedLeaderboardItem_Preview() {
    // Sample completed entry showing the period text on the left and the "#1" rank on the right.
    CompletedLeaderboardItem(
        leaderboard = CompletedLeaderboardUiState(
            id = "abc",
            name = "Steplerssss",
            periodDescription = "21 - 27 Nov 2022",
            rank = "#1"
        ),
        onClicked = { }
    )
}
