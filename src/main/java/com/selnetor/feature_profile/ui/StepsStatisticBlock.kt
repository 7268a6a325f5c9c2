/*
 * Shows a user's step statistics as two equal-width rounded cards side by side, one for this
 * week's count and one for the total, each rendered through StepCount with a shared subtitle and
 * number style. The two public composables build the same nested-row layout and differ only in
 * card fill (grey3 against white) and in the default number style. Within each, a single modifier
 * is built once and passed to both cards, which keeps their size and look identical. Previews feed
 * fixed sample values so both variants can be inspected without real data.
 */
package com.selnetor.feature_profile.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.grey3
import com.selnetor.core_utils.compose.theme.title1
import com.selnetor.core_utils.compose.theme.title1SemiBold
import com.selnetor.core_utils.compose.theme.title3PurpleLight
import com.selnetor.core_utils.compose.theme.typography
import com.selnetor.core_utils.compose.utils.dp_15
import com.selnetor.core_utils.compose.utils.dp_18
import com.selnetor.core_utils.compose.utils.dp_8
import com.selnetor.feature_profile.R
import com.selnetor.feature_profile.data.StepsInfo

/**
 * Grey-card variant, whose numbers default to title1. Callers may override either text style, and
 * the chosen styles apply to both cards alike.
 */
@Composable
fun StepsStatisticBlock(
    stepsInfo: StepsInfo,
    numberTextStyle: TextStyle = typography.title1,
    subtitleTextStyle: TextStyle = typography.title3PurpleLight
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.Top
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The modifier is declared inside the inner Row because weight is only available in
            // RowScope. Background comes before padding, so the rounded fill also covers the 8dp
            // and 18dp insets. Because both cards share weight 1f, they split whatever width the
            // spacer leaves. For example, a 345dp row minus the 15dp spacer leaves 330dp, which
            // gives each card 165dp.
            val modifier = Modifier
                .background(
                    color = grey3,
                    shape = RoundedCornerShape(dp_8)
                )
                .weight(1f)
                .padding(
                    horizontal = dp_8,
                    vertical = dp_18
                )

            StepCount(
                modifier = modifier,
                count = stepsInfo.thisWeek,
                subtitle = stringResource(id = R.string.profile_steps_this_week),
                numberTextStyle = numberTextStyle,
                subtitleTextStyle = subtitleTextStyle
            )
            // The spacer has a fixed width and no weight, so its 15dp is reserved before the
            // weighted cards divide the rest.
            Spacer(modifier = Modifier.width(dp_15))
            StepCount(
                modifier = modifier,
                count = stepsInfo.totalSteps,
                subtitle = stringResource(id = R.string.profile_steps_total_steps),
                numberTextStyle = numberTextStyle,
                subtitleTextStyle = subtitleTextStyle
            )
        }
    }
}

/**
 * White-card variant with semi-bold numbers by default. Its layout repeats StepsStatisticBlock
 * line for line, so a layout change made in one must also be made in the other to keep them
 * matching.
 */
@Composable
fun StepsStatisticBlockFlat(
    stepsInfo: StepsInfo,
    numberTextStyle: TextStyle = typography.title1SemiBold,
    subtitleTextStyle: TextStyle = typography.title3PurpleLight
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.Top
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // This is the same chain as the grey variant, with Color.White as the only difference.
            val modifier = Modifier
                .background(
                    color = Color.White,
                    shape = RoundedCornerShape(dp_8)
                )
                .weight(1f)
                .padding(
                    horizontal = dp_8,
                    vertical = dp_18
                )

            StepCount(
                modifier = modifier,
                count = stepsInfo.thisWeek,
                subtitle = stringResource(id = R.string.profile_steps_this_week),
                numberTextStyle = numberTextStyle,
                subtitleTextStyle = subtitleTextStyle
            )
            Spacer(modifier = Modifier.width(dp_15))
            StepCount(
                modifier = modifier,
                count = stepsInfo.totalSteps,
                subtitle = stringResource(id = R.string.profile_steps_total_steps),
                numberTextStyle = numberTextStyle,
                subtitleTextStyle = subtitleTextStyle
            )
        }
    }
}

@PreviewDefault
@Composable
fun StepsStatisticBlockFlatPreview() {
    // The arguments are positional, so their order decides which sample number ends up in thisWeek
    // and which in totalSteps. That in turn decides which subtitle each number appears under.
    val info = StepsInfo(
        "230492",
        "333"
    )

    StepsStatisticBlockFlat(
        stepsInfo = info
    )
}

@PreviewDefault
@Composable
fun StepsStatisticBlockPreview() {
    // This uses the same sample values as the flat preview, so the two variants can be compared
    // side by side.
    val info = StepsInfo(
        "230492",
        "333"
    )

    StepsStatisticBlock(
        stepsInfo = info
    )
}
