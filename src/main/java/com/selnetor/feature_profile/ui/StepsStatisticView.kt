/*
 * Renders step statistics as one row: a total-steps counter, a divider, then a this-week counter
 * that can carry an up or down trend arrow. Both numbers come from StepsInfo's formatting methods,
 * which need an Android Context. A preview composable renders it with sample data.
 */
package com.selnetor.feature_profile.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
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
import com.selnetor.core_utils.compose.utils.dp_24
import com.selnetor.feature_profile.data.StepsInfo

/**
 * Steps statistics view.
 * Displays:
 * - total steps amount
 * - this week steps amount
 * - this week steps trend
 */
@Composable
fun StepsStatisticView(
    modifier: Modifier = Modifier,
    stepsInfo: StepsInfo
) {
    // Read once so both formatting calls below share the same Context.
    val context = LocalContext.current

    // IntrinsicSize.Min gives the row a definite height taken from its children's minimum
    // intrinsic heights, so children that fill the height are sized to the counters.
    Row(
        modifier = modifier.wrapContentWidth().height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Both counters use weight 1f, so they split the width left after the divider equally.
        StepCount(
            modifier = Modifier.weight(1f),
            steps = stepsInfo.totalStepsFormatted(context),
            subtitle = stringResource(R.string.profile_steps_total_steps),
            numberTextStyle = typography.title1SemiBold,
            subtitleTextStyle = typography.title3PurpleLight
        )

        VerticalDivider(
            modifier = Modifier.padding(horizontal = dp_24),
            color = grey2
        )

        // The else branch covers a null trend value, in which case no icon is passed and the
        // this-week counter shows no arrow.
        val descriptionIcon = when (stepsInfo.moreStepsThisWeek) {
            true -> painterResource(com.selnetor.feature_profile.R.drawable.ic_arrow_up)
            false -> painterResource(com.selnetor.feature_profile.R.drawable.ic_arrow_down)
            else -> null
        }

        // The trend icon goes only on this counter, since the trend compares this week's count.
        StepCount(
            modifier = Modifier.weight(1f),
            steps = stepsInfo.thisWeekFormatted(context),
            subtitle = stringResource(R.string.profile_steps_this_week),
            numberTextStyle = typography.title1SemiBold,
            subtitleTextStyle = typography.title3PurpleLight,
            rightImage = descriptionIcon
        )
    }
}

/**
 * Preview with sample values; the argument order follows StepsInfo's constructor.
 */
@PreviewDefault
@Composable
fun StepsStatisticViewPreview() {
    StepsStatisticView(
        stepsInfo = StepsInfo(230_492, 333)
    )
}
