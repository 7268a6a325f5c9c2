/*
 * Renders a two-column summary of a steps history, with a total and an average, each drawn by
 * StepCount with a caption and separated by a vertical divider. The isDistance flag of
 * StepsStatisticState picks kilometre or step captions for both columns, while the numbers come
 * unchanged from total and average.
 */
package com.selnetor.feature_steps_history.ui

import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.selnetor.core_localization.R
import com.selnetor.core_utils.compose.other.StepCount
import com.selnetor.core_utils.compose.other.VerticalDivider
import com.selnetor.core_utils.compose.theme.grey2
import com.selnetor.core_utils.compose.theme.title1SemiBold
import com.selnetor.core_utils.compose.theme.title3PurpleLight
import com.selnetor.core_utils.compose.theme.typography
import com.selnetor.core_utils.compose.utils.dp_24
import com.selnetor.feature_steps_history.state.StepsStatisticState

@Composable
fun StepsStatisticView(
    modifier: Modifier = Modifier,
    stepsStatistic: StepsStatisticState
) {

    // IntrinsicSize.Min bounds the row's height to its children's minimum intrinsic height, so
    // children that fill the height stay that tall.
    Row(
        modifier = modifier
            .wrapContentWidth()
            .height(IntrinsicSize.Min)
    ) {

        // Only the caption depends on isDistance; the number shown is total either way.
        val totalText =
            if (stepsStatistic.isDistance)
                stringResource(id = R.string.profile_stepshistory_total_km)
            else stringResource(id = R.string.profile_stepshistory_total_steps)

        // Both columns take weight 1f, so they split the remaining width equally.
        StepCount(
            modifier = Modifier.weight(1f),
            steps = stepsStatistic.total,
            subtitle = totalText,
            numberTextStyle = typography.title1SemiBold,
            subtitleTextStyle = typography.title3PurpleLight
        )

        VerticalDivider(
            modifier = Modifier.padding(horizontal = dp_24),
            color = grey2
        )

        val averageText =
            if (stepsStatistic.isDistance)
                stringResource(id = R.string.profile_stepshistory_average_km)
            else stringResource(id = R.string.profile_stepshistory_average_steps)

        StepCount(
            modifier = Modifier.weight(1f),
            steps = stepsStatistic.average,
            subtitle = averageText,
            numberTextStyle = typography.title1SemiBold,
            subtitleTextStyle = typography.title3PurpleLight
        )
    }
}
