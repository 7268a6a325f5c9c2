package com.selnetor.feature_profile.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.grey2
import com.selnetor.core_utils.compose.theme.title1SemiBold
import com.selnetor.core_utils.compose.theme.title3PurpleLight
import com.selnetor.core_utils.compose.theme.typography
import com.selnetor.feature_profile.R
import com.selnetor.feature_profile.data.PointsInfo

/**
 * Uses fillMaxHeight, so the parent must give it a bounded height; otherwise the divider takes all
 * available height.
 */
@Composable
fun VerticalDivider(color: Color = Color.Gray) {
    Box(
        modifier = Modifier
            .fillMaxHeight()
            .background(color)
            .width(1.dp)
    )
}

@Composable
fun CoinsBlock(pointsInfo: PointsInfo, onClick: () -> Unit) {
    ShadowBoxIconTitled(
        icon = painterResource(id = R.drawable.ic_coin),
        title = stringResource(id = R.string.profile_points),
        titleStyle = typography.title1SemiBold,
        onClick = onClick
    ) {
        // IntrinsicSize.Min makes the row only as tall as its tallest StepCount, so the
        // fillMaxHeight dividers match the text height instead of growing.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // Each of the three counts has weight 1f, so they split the width left after the two 1
            // dp dividers equally.
            StepCount(
                modifier = Modifier.weight(1f),
                steps = pointsInfo.current,
                subTitle = stringResource(id = R.string.profile_points_now),
                mainStyle = typography.title1SemiBold,
                subStyle = typography.title3PurpleLight
            )

            VerticalDivider(grey2)

            StepCount(
                modifier = Modifier.weight(1f),
                steps = pointsInfo.totalEarned,
                subTitle = stringResource(id = R.string.profile_points_earned),
                mainStyle = typography.title1SemiBold,
                subStyle = typography.title3PurpleLight
            )

            VerticalDivider(grey2)

            StepCount(
                modifier = Modifier.weight(1f),
                steps = pointsInfo.spent,
                subTitle = stringResource(id = R.string.profile_points_spent),
                mainStyle = typography.title1SemiBold,
                subStyle = typography.title3PurpleLight
            )
        }
    }
}

@PreviewDefault
@Composable
fun CoinsBlockPreview() {
    // The third value is much longer than the others, showing how an oversized count lays out in a
    // one-third column.
    CoinsBlock(PointsInfo("1", "2", "5456456456456456456")) { }
}
