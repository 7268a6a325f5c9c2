/*
 * Renders the profile points card as a titled shadow box with a coin icon, whose title click calls
 * onClick. Inside, three equal columns show current, total earned and spent points, separated by
 * dividers. A preview composable renders the card with sample values.
 */
package com.selnetor.feature_profile.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.selnetor.core_localization.R
import com.selnetor.core_utils.compose.other.StepCount
import com.selnetor.core_utils.compose.other.VerticalDivider
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.grey2
import com.selnetor.core_utils.compose.theme.title1SemiBold
import com.selnetor.core_utils.compose.theme.title3PurpleLight
import com.selnetor.core_utils.compose.theme.typography
import com.selnetor.feature_profile.data.PointsInfo

@Composable
fun PointsHistoryCard(
    pointsInfo: PointsInfo,
    onClick: () -> Unit
) {
    // onClick is passed only as onTitleClick, so the title is the one part of this card that is
    // wired to it here.
    ShadowBoxIconTitled(
        iconPainter = painterResource(id = com.selnetor.core_utils.R.drawable.ic_coin),
        text = stringResource(id = R.string.profile_points),
        style = typography.title1SemiBold,
        onTitleClick = onClick
    ) {
        // IntrinsicSize.Min gives the row a fixed height equal to its tallest child's minimum
        // intrinsic height, so children that fill height get a bounded value instead of
        // stretching.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // Each column has weight 1f, so the width left after the dividers is split equally: if
            // 298dp remain, each column gets about 99.3dp.
            StepCount(
                modifier = Modifier.weight(1f),
                steps = pointsInfo.current,
                subtitle = stringResource(com.selnetor.core_localization.R.string.profile_points_now),
                numberTextStyle = typography.title1SemiBold,
                subtitleTextStyle = typography.title3PurpleLight,
            )
            VerticalDivider(color = grey2)
            StepCount(
                modifier = Modifier.weight(1f),
                steps = pointsInfo.totalEarned,
                subtitle = stringResource(com.selnetor.core_localization.R.string.profile_points_earned),
                numberTextStyle = typography.title1SemiBold,
                subtitleTextStyle = typography.title3PurpleLight,
            )
            VerticalDivider(color = grey2)
            StepCount(
                modifier = Modifier.weight(1f),
                steps = pointsInfo.spent,
                subtitle = stringResource(com.selnetor.core_localization.R.string.profile_points_spent),
                numberTextStyle = typography.title1SemiBold,
                subtitleTextStyle = typography.title3PurpleLight,
            )
        }
    }
}

@PreviewDefault
@Composable
fun CoinsBlockPreview() {
    // PointsInfo takes its values as strings here. The third value is 19 digits long, so the
    // preview shows how a long entry fits its one-third share of the width.
    PointsHistoryCard(
        pointsInfo = PointsInfo("1", "2", "5456456456456456456"), {}
    )
}
