/*
 * Draws one leaderboard share card of the "A" kind. It shows a title block, an avatar with an
 * optional rank banner, a two-by-two grid of stats and a logo pinned to the bottom. Whether the
 * data is the dark subtype picks the background, the avatar border colour and the flag passed to
 * every child. The outer column reports its window bounds with the page index through
 * updateSnapshotViewRect, so the caller learns where this page sits on screen. AvatarWithName
 * measures itself and the avatar and sizes the banner from those numbers, so the banner only gets
 * its final width after a first layout pass.
 */
package com.selnetor.feature_leaderboard.ui.share_results

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntSize
import com.selnetor.core_utils.compose.images.ProfileImageOrLetter
import com.selnetor.core_utils.compose.preview_utils.PreviewWithSelnetorLocales
import com.selnetor.core_utils.compose.theme.excludeFontPadding
import com.selnetor.core_utils.compose.theme.grey2
import com.selnetor.core_utils.compose.theme.purpleLight
import com.selnetor.core_utils.compose.theme.title3SemiBold
import com.selnetor.core_utils.compose.theme.topazColor
import com.selnetor.core_utils.compose.theme.typography
import com.selnetor.core_utils.compose.utils.dp_10
import com.selnetor.core_utils.compose.utils.dp_12
import com.selnetor.core_utils.compose.utils.dp_140
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_20
import com.selnetor.core_utils.compose.utils.dp_24
import com.selnetor.core_utils.compose.utils.dp_32
import com.selnetor.core_utils.compose.utils.dp_8
import com.selnetor.core_utils.utils.toDp
import com.selnetor.feature_leaderboard.R
import com.selnetor.feature_leaderboard.data.previewLeaderboardShareResultsViewModel
import com.selnetor.feature_leaderboard.data.state.ShareResultsViewType

@Composable
fun LeaderboardShareResultsTypeAView(
    page: Int,
    leaderboardName: String,
    lengthInDays: Int,
    data: ShareResultsViewType.ShareResultsViewTypeA,
    updateSnapshotViewRect: (Int, Rect) -> Unit
) {
    // Only TypeADark counts as dark, so any other ShareResultsViewTypeA subtype gets the light
    // background and light styling.
    val isDark = data is ShareResultsViewType.ShareResultsViewTypeA.TypeADark
    // onGloballyPositioned fires again whenever this column's layout or window position changes,
    // so updateSnapshotViewRect can be called many times for the same page and should keep only
    // the latest Rect.
    Column(
        modifier = Modifier
            .onGloballyPositioned { layoutCoordinates ->
                updateSnapshotViewRect(page, layoutCoordinates.boundsInWindow())
            }
            .fillMaxSize()
            .clip(RoundedCornerShape(dp_8))
            .paint(
                painterResource(
                    if (isDark) R.drawable.share_results_background_dark
                    else R.drawable.share_results_background_light
                ),
                contentScale = ContentScale.FillBounds
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The top gap is 6% of the card's height rather than a fixed size, so a 600px-tall card
        // gets a 36px gap.
        Spacer(Modifier.fillMaxHeight(0.06f))

        ShareResultsTitleAndSubtitle(isDark, leaderboardName, lengthInDays)

        Spacer(Modifier.height(dp_16))

        AvatarWithName(data.rank, data.name, data.imageUrl, isDark)

        Spacer(Modifier.height(dp_32))

        ResultsInfo(data, isDark)

        // The weighted spacer takes all remaining height, which pushes the logo and the final 24dp
        // gap to the bottom of the card whatever the content above measures.
        Spacer(Modifier.weight(1f))

        Image(
            painter = painterResource(id = R.drawable.ic_selnetor),
            contentDescription = null,
            modifier = Modifier.height(dp_20)
        )

        Spacer(Modifier.height(dp_24))
    }
}

@Composable
private fun AvatarWithName(rank: String?, name: String?, imageUrl: String?, isDark: Boolean) {
    // Both sizes start at IntSize.Zero, so on the first composition halfWidth and totalHalfWidth
    // are 0 and the banner's width bounds are 0 until onSizeChanged writes real values and
    // triggers recomposition.
    var size by remember {
        mutableStateOf(IntSize.Zero)
    }
    var avatarBoxSize by remember {
        mutableStateOf(IntSize.Zero)
    }
    // The avatar is centred, so the right edge plus totalHalfWidth reaches the avatar's left edge.
    // For a 1000px row and a 300px avatar box, halfWidth is 500 and totalHalfWidth is 650. The
    // banner is then 500–650px wide: it reaches at least the centre and at most the avatar's left
    // side. Integer division drops the odd pixel.
    val halfWidth = size.width / 2
    val totalHalfWidth = halfWidth + avatarBoxSize.width / 2
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .onSizeChanged { size = it }
    ) {
        // The 8dp bottom padding makes this box taller than the avatar. Because the rank box is
        // declared later and aligned BottomEnd, it draws on top across the lower right of the
        // avatar.
        Box(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(bottom = dp_8)
                .onSizeChanged { avatarBoxSize = it }
        ) {
            // A null name becomes an empty fullName. The 10dp circular border is purpleLight on
            // dark cards and grey2 on light ones.
            ProfileImageOrLetter(
                modifier = Modifier.border(dp_10, if (isDark) purpleLight else grey2, CircleShape),
                profileImageUrl = imageUrl,
                fullName = name ?: "",
                size = dp_140
            )
        }
        // The banner appears only when rank is non-null. For rank "3" and name "Named" it reads
        // "#3 Named". A null name leaves "#3 " with a trailing space.
        if (rank != null) {
            Box(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .widthIn(min = halfWidth.toDp(), max = totalHalfWidth.toDp())
                    .background(
                        topazColor,
                        RoundedCornerShape(topStart = dp_20, bottomStart = dp_20),
                    )
            ) {
                // One line with an ellipsis keeps long names inside the banner's maximum width
                // instead of wrapping.
                Text(
                    modifier = Modifier
                        .padding(vertical = dp_8)
                        .padding(horizontal = dp_12)
                        .align(Alignment.CenterStart),
                    text = "#$rank ${name ?: ""}",
                    style = typography.title3SemiBold.excludeFontPadding(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }
    }
}

@Composable
private fun ResultsInfo(
    data: ShareResultsViewType.ShareResultsViewTypeA,
    isDark: Boolean
) {
    // SpaceBetween pushes the two columns to the edges inside the 24dp side padding. The left
    // column holds ranking total and total steps, the right average steps and distance, each with
    // 12dp between its items.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dp_24),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(dp_12),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ShareResultsInfoItem(
                stringResource(id = com.selnetor.core_localization.R.string.leaderboard_share_screen_rank),
                data.rankingTotal,
                isDark
            )

            ShareResultsInfoItem(
                stringResource(id = com.selnetor.core_localization.R.string.profile_steps_total_steps),
                data.totalSteps,
                isDark
            )
        }

        Column(
            verticalArrangement = Arrangement.spacedBy(dp_12),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ShareResultsInfoItem(
                stringResource(id = com.selnetor.core_localization.R.string.profile_stepshistory_average_steps),
                data.averageSteps,
                isDark
            )

            ShareResultsInfoItem(
                stringResource(id = com.selnetor.core_localization.R.string.leaderboard_share_screen_distance),
                data.totalDistance,
                isDark
            )
        }
    }
}

@PreviewWithSelnetorLocales
@Composable
fun LeaderboardShareResultsTypeAView_Preview() {
    // The preview takes only leaderboardName from the preview state. It uses page 0, a 7-day
    // length, a dark sample built from fixed strings and a callback that ignores the reported
    // bounds.
    val uiState = previewLeaderboardShareResultsViewModel.uiState.value
    val shareResultsViewType = ShareResultsViewType.ShareResultsViewTypeA.TypeADark(
        "Named", null,"3", "5", "1500", "1000", "2"
    )
    LeaderboardShareResultsTypeAView(
        0,
        uiState.leaderboardName,
        7,
        shareResultsViewType
    ) { _, _ -> }
}
