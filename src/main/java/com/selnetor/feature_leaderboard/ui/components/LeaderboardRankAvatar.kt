/*
 * Draws a leaderboard podium: LeaderboardRankAvatars picks which entries to show and in what
 * order, and calls LeaderboardRankAvatar for each one. LeaderboardRankAvatar stacks a coloured
 * ring, the profile image and a rank badge in one Box, then adds the step count and name
 * underneath. BadgeView draws the round place label inside that Box. Every tap reports the entry's
 * userId with LEADERBOARD_TOP_3_VIEW as the entry point.
 */
package com.selnetor.feature_leaderboard.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import com.selnetor.core_analytics_repository.data.LeaderboardProfileScreenViewed.EntryPointProfileScreen
import com.selnetor.core_analytics_repository.data.LeaderboardProfileScreenViewed.EntryPointProfileScreen.LEADERBOARD_TOP_3_VIEW
import com.selnetor.core_utils.compose.images.ProfileImageOrLetter
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.excludeFontPadding
import com.selnetor.core_utils.compose.theme.title1Medium
import com.selnetor.core_utils.compose.theme.title1PurpleBold
import com.selnetor.core_utils.compose.theme.title3
import com.selnetor.core_utils.compose.theme.typography
import com.selnetor.core_utils.compose.utils.dp_10
import com.selnetor.core_utils.compose.utils.dp_105
import com.selnetor.core_utils.compose.utils.dp_12
import com.selnetor.core_utils.compose.utils.dp_2
import com.selnetor.core_utils.compose.utils.dp_20
import com.selnetor.core_utils.compose.utils.dp_30
import com.selnetor.core_utils.compose.utils.dp_4
import com.selnetor.core_utils.compose.utils.dp_40
import com.selnetor.core_utils.compose.utils.dp_80
import com.selnetor.core_utils.utils.toStepsFormatted
import com.selnetor.feature_leaderboard.data.LeaderboardAvatarRank

@Composable
fun LeaderboardRankAvatars(
    avatars: List<LeaderboardAvatarRank>,
    onParticipantClicked: (String?, EntryPointProfileScreen) -> Unit
) {
    // An empty list returns before the Row is laid out, so the list lookups below always have at
    // least one item.
    if (avatars.isEmpty()) return
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = if (avatars.size == 1) Arrangement.Center else Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // One entry is centred alone. Otherwise the first two entries are shown, plus the third
        // when present; entries beyond the third are not shown.
        if (avatars.size == 1) {
            LeaderboardRankAvatar(avatars.first(), onParticipantClicked)
        } else {
            // Podium order: second place left, first in the middle, third right
            LeaderboardRankAvatar(avatars[1], onParticipantClicked)
            // With exactly two entries the podium shows only second and first.
            LeaderboardRankAvatar(avatars[0], onParticipantClicked)
            // getOrNull keeps a two-entry list from going out of bounds at index 2.
            avatars.getOrNull(2)?.let { LeaderboardRankAvatar(it, onParticipantClicked) }
        }
    }
}

@Composable
fun RowScope.LeaderboardRankAvatar(
    avatar: LeaderboardAvatarRank,
    onParticipantClicked: (String?, EntryPointProfileScreen) -> Unit
) {
    val context = LocalContext.current
    // The RankOne entry gets the larger avatar size so the winner stands out.
    val avatarSize = if (avatar is LeaderboardAvatarRank.RankOne) dp_105 else dp_80
    // The weights divide the Row width among the entries: with three entries 0.4 + 0.3 + 0.3 gives
    // the winner 40% and each other place 30%.
    val weight = if (avatar is LeaderboardAvatarRank.RankOne) 0.4f else 0.3f
    Column(
        modifier = Modifier
            .weight(weight)
            .clickable { onParticipantClicked(avatar.userId, LEADERBOARD_TOP_3_VIEW) },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Only non-winners get this top spacer, so the winner's column starts higher and looks
        // raised.
        if (avatar !is LeaderboardAvatarRank.RankOne) Spacer(Modifier.height(dp_40))
        // The children are drawn in order: the ring first, then the image over it, then the badge
        // on top.
        Box(contentAlignment = Alignment.TopStart) {
            // The ring Box is dp_12 wider than the avatar, so it reaches dp_12/2 past each side.
            // Lowering its bottom padding by that same half gives it the same centre as the
            // avatar, because dp_20 - dp_12/2 + (avatarSize + dp_12)/2 equals dp_20 +
            // avatarSize/2. The avatar then covers the inner part of the border.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = dp_20 - dp_12 / 2f)
                    .size(avatarSize + dp_12)
                    .clip(CircleShape)
                    .background(avatar.badgeColor)
                    .border(dp_12, avatar.border, CircleShape)
            )
            // A null name is passed as an empty string.
            ProfileImageOrLetter(
                profileImageUrl = avatar.imageUrl,
                fullName = avatar.name.orEmpty(),
                size = avatarSize,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = dp_20),
            )
            // The badge has no bottom padding, so it sits at the bottom of the Box, below the
            // avatar and over the lower edge of the ring.
            BadgeView(avatar.rank, avatar.badgeColor, avatar.border)
        }
        Spacer(Modifier.height(dp_10))
        // A null steps value shows empty text, so the name line below keeps the same position.
        Text(
            text = avatar.steps?.toStepsFormatted(context).orEmpty(),
            style = typography.title1PurpleBold.excludeFontPadding()
        )
        Spacer(Modifier.height(dp_4))
        // Long names are cut to one line with an ellipsis, so the columns keep an even height.
        Text(
            text = avatar.name.orEmpty(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = typography.title3.excludeFontPadding()
        )
    }
}

@Composable
private fun BoxScope.BadgeView(
    place: String,
    background: Brush,
    border: Brush
) {
    // The badge fill and outline use the same brushes as the large ring, so the badge matches it.
    Box(
        modifier = Modifier
            .align(Alignment.BottomCenter)
            .size(dp_30)
            .clip(CircleShape)
            .background(background)
            .border(dp_2, border, CircleShape)
    ) {
        Text(
            text = place,
            modifier = Modifier.align(Alignment.Center),
            color = Color.White,
            style = typography.title1Medium.excludeFontPadding()
        )
    }
}

@PreviewDefault
@Composable
fun LeaderboardRankAvatars_Preview() {
    // The entries reuse one userId and give the winner a very long name, so the preview tests
    // ellipsis truncation in the middle column.
    LeaderboardRankAvatars(
        avatars = listOf(
            LeaderboardAvatarRank.RankOne(
                "userIdA",
                name = "Steperhkdfjhuyiyiyiiykdfhkdfhkdfdfdfssss",
                steps = 12345,
                imageUrl = "https://www.w3schools.com/w3images/avatar2.png"
            ),
            LeaderboardAvatarRank.RankTwo(
                "userIdA",
                name = "Steperzzzz",
                steps = 12225,
                imageUrl = "https://www.w3schools.com/w3images/avatar3.png"
            ),
            LeaderboardAvatarRank.RankThree(
                "userIdA",
                name = "Steperrrrr",
                steps = 145,
                imageUrl = "https://www.w3schools.com/w3images/avatar6.png"
            ),
        ),
        onParticipantClicked = { _, _ -> }
    )
}
