/*
 * Two composables draw the text blocks of a share-results card, and a single isDark flag switches
 * every text color between a dark and a light palette. ShareResultsTitleAndSubtitle stacks a name
 * over a localized subtitle that embeds lengthInDays. ShareResultsInfoItem stacks a small caption
 * over a larger value. Both strip font padding from their text styles, so vertical spacing comes
 * only from the layout modifiers.
 */
package com.selnetor.feature_leaderboard.ui.share_results

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.selnetor.core_utils.compose.theme.bgColor1
import com.selnetor.core_utils.compose.theme.blueDark
import com.selnetor.core_utils.compose.theme.blueHazeColor
import com.selnetor.core_utils.compose.theme.purpleLight
import com.selnetor.core_utils.compose.theme.white
import com.selnetor.core_utils.compose.theme.excludeFontPadding
import com.selnetor.core_utils.compose.theme.title1SemiBold
import com.selnetor.core_utils.compose.theme.title3Medium
import com.selnetor.core_utils.compose.theme.title3SemiBold
import com.selnetor.core_utils.compose.theme.typography
import com.selnetor.core_utils.compose.utils.dp_24
import com.selnetor.core_utils.compose.utils.dp_4
import com.selnetor.core_utils.compose.utils.sp_10
import com.selnetor.core_utils.compose.utils.sp_14
import com.selnetor.core_utils.compose.utils.sp_18

@Composable
internal fun ShareResultsTitleAndSubtitle(isDark: Boolean, name: String, lengthInDays: Int) {
    // The column fills the width minus 24 dp on each side and centers both lines within it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dp_24),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // With maxLines = 1 and the default clip overflow, a long name is cut at the padded edge
        // instead of wrapping. The size is overridden to 18 sp while the title1SemiBold weight is
        // kept.
        Text(
            text = name,
            color = if (isDark) bgColor1 else blueDark,
            maxLines = 1,
            style = typography.title1SemiBold.copy(
                fontSize = sp_18,
            ).excludeFontPadding()
        )
        // lengthInDays is the format argument of the localized subtitle, so a value of 7 fills the
        // string's placeholder with 7.
        Text(
            text = stringResource(
                com.selnetor.core_localization.R.string.leaderboard_share_screen_subtitle,
                lengthInDays,
            ),
            color = if (isDark) blueHazeColor else purpleLight,
            style = typography.title3Medium
                .excludeFontPadding()
        )
    }
}

/**
 * The caller passes title and value as ready-made strings, and nothing here formats them.
 */
@Composable
internal fun ShareResultsInfoItem(title: String, value: String, isDark: Boolean) {
    // A bare Modifier lets the column wrap its content, so the caller decides its position and
    // width.
    Column(
        modifier = Modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = title,
            color = if (isDark) blueHazeColor else purpleLight,
            style = typography.title3SemiBold
                .copy(fontSize = sp_10).excludeFontPadding()
        )
        // A fixed 4 dp gap separates the 10 sp caption from the 14 sp value.
        Spacer(modifier = Modifier.height(dp_4))
        Text(
            text = value,
            color = if (isDark) white else blueDark,
            style = typography.title3SemiBold
                .copy(fontSize = sp_14).excludeFontPadding()
        )
    }
}
