/*
 * Renders one "type B" share-results card that fills its space and has rounded corners. Its
 * background image and its text colours switch between dark and light variants, depending on
 * whether the data is the TypeBDark subtype. From top to bottom it stacks a title block, a trophy
 * image, and a row that pairs the participant names with rank and total-steps figures. A logo sits
 * at the bottom, pushed there by a weighted spacer. The card reports its window bounds to
 * updateSnapshotViewRect along with its page index, and a preview drives it from preview
 * view-model state.
 */
package com.selnetor.feature_leaderboard.ui.share_results

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import com.selnetor.core_localization.R.string as Leaderboard
import com.selnetor.core_localization.R.string as ProfileLocale
import com.selnetor.core_utils.compose.preview_utils.PreviewWithSelnetorLocales
import com.selnetor.core_utils.compose.theme.bgColor1
import com.selnetor.core_utils.compose.theme.blueDark
import com.selnetor.core_utils.compose.theme.blueHazeColor
import com.selnetor.core_utils.compose.theme.excludeFontPadding
import com.selnetor.core_utils.compose.theme.purpleLight
import com.selnetor.core_utils.compose.theme.title3Medium
import com.selnetor.core_utils.compose.theme.title3SemiBold
import com.selnetor.core_utils.compose.theme.typography
import com.selnetor.core_utils.compose.utils.dp_12
import com.selnetor.core_utils.compose.utils.dp_120
import com.selnetor.core_utils.compose.utils.dp_20
import com.selnetor.core_utils.compose.utils.dp_24
import com.selnetor.core_utils.compose.utils.dp_4
import com.selnetor.core_utils.compose.utils.dp_8
import com.selnetor.core_utils.compose.utils.sp_10
import com.selnetor.core_utils.compose.utils.sp_11
import com.selnetor.feature_leaderboard.R
import com.selnetor.feature_leaderboard.data.previewLeaderboardShareResultsViewModel
import com.selnetor.feature_leaderboard.data.state.ShareResultsViewType

@Composable
internal fun LeaderboardShareResultsTypeBView(
    page: Int,
    leaderboardName: String,
    lengthInDays: Int,
    data: ShareResultsViewType.ShareResultsViewTypeB,
    updateSnapshotViewRect: (page: Int, rect: Rect) -> Unit
) {

    // Any ShareResultsViewTypeB other than TypeBDark falls through to the light styling. This one
    // flag picks the background drawable and every text colour further down.
    val isDark = data is ShareResultsViewType.ShareResultsViewTypeB.TypeBDark

    Column(
        modifier = Modifier
            .onGloballyPositioned { layoutCoordinates ->
                updateSnapshotViewRect(page, layoutCoordinates.boundsInWindow())
            }
            .fillMaxSize()
            .clip(RoundedCornerShape(dp_8))
            .paint(
                painter = painterResource(
                    id = if (isDark) {
                        R.drawable.share_results_background_dark
                    } else {
                        R.drawable.share_results_background_light
                    }
                ),
                contentScale = ContentScale.FillBounds
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The top gap is a fraction of the available height, so it scales with the card. For
        // example, a card 500 units tall gets a gap of 30.
        Spacer(
            modifier = Modifier.fillMaxHeight(fraction = 0.06f),
        )
        ShareResultsTitleAndSubtitle(
            isDark = isDark,
            name = leaderboardName,
            lengthInDays = lengthInDays
        )
        Spacer(
            modifier = Modifier.height(dp_8),
        )
        CelebrationImage()
        Spacer(
            modifier = Modifier.height(dp_8),
        )
        // SpaceBetween pushes the names column to the start edge and the results column to the end
        // edge. Top alignment keeps their first lines level even when the list is longer.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            TopFiveRanked(topFiveParticipants = data.topFiveParticipants, isDark = isDark)
            ResultsInfo(data = data, isDark = isDark)
        }
        // The weighted spacer takes whatever height is left, which pins the logo and the 24dp gap
        // to the bottom of the card. If the content above already fills the card, this spacer gets
        // no height.
        Spacer(
            modifier = Modifier.weight(1f),
        )
        Image(
            painter = painterResource(id = R.drawable.ic_selnetor),
            contentDescription = null,
            modifier = Modifier.height(dp_20),
        )
        Spacer(
            modifier = Modifier.height(dp_24),
        )
    }
}

@Composable
private fun CelebrationImage() {
    Image(
        painter = painterResource(id = R.drawable.ic_trophy_celebration),
        contentDescription = null,
        modifier = Modifier.height(dp_120)
    )
}

@Composable
private fun TopFiveRanked(topFiveParticipants: List<String>, isDark: Boolean) {
    Column(
        modifier = Modifier.padding(horizontal = dp_24),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The number formatted into the header is the list's actual size, not a fixed five. A list
        // of three names therefore shows 3.
        Text(
            text = stringResource(
                Leaderboard.leaderboard_share_screen_top,
                topFiveParticipants.size
            ),
            color = if (isDark) blueHazeColor else purpleLight,
            style = typography.title3Medium.copy(
                fontSize = sp_10
            ).excludeFontPadding()
        )
        // Each name gets a 4dp gap above it and aligns to the start edge, even though the column
        // centres its children. Long names are cut to one ellipsized line. An empty list leaves
        // only the header.
        topFiveParticipants.forEach { name ->
            Spacer(Modifier.height(dp_4))
            Text(
                text = name,
                color = if (isDark) bgColor1 else blueDark,
                modifier = Modifier.align(Alignment.Start),
                style = typography.title3SemiBold.copy(
                    fontSize = sp_11
                ).excludeFontPadding(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}

@Composable
private fun ResultsInfo(data: ShareResultsViewType.ShareResultsViewTypeB, isDark: Boolean) {
    // spacedBy puts 12dp between the rank item and the steps item, with no extra space above the
    // first item or below the last.
    Column(
        modifier = Modifier.padding(horizontal = dp_24),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(dp_12)
    ) {
        ShareResultsInfoItem(
            title = stringResource(Leaderboard.leaderboard_share_screen_rank),
            value = data.rankingTotal,
            isDark = isDark
        )
        // Both the Leaderboard and ProfileLocale aliases name the same string resource class. The
        // two labels are resolved from one place.
        ShareResultsInfoItem(
            title = stringResource(id = ProfileLocale.profile_steps_total_steps),
            value = data.totalSteps,
            isDark = isDark
        )
    }
}

@PreviewWithSelnetorLocales
@Composable
fun LeaderboardShareResultsTypeBView_Preview() {
    // The preview expects index 2 of viewTypes to exist and to be TypeBDark. Otherwise the cast
    // below throws, so the preview always shows the dark variant.
    val viewModel = previewLeaderboardShareResultsViewModel
    val state = viewModel.uiState.value

    LeaderboardShareResultsTypeBView(
        page = 1,
        leaderboardName = state.leaderboardName,
        lengthInDays = 7,
        data = state.viewTypes[2] as ShareResultsViewType.ShareResultsViewTypeB.TypeBDark,
        updateSnapshotViewRect = { _, _ -> }
    )
}
