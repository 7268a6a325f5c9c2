/*
 * Renders the empty state of a points history view: a fixed gap from the top, then a centered
 * illustration with a title and body text, then a gradient button pinned to the bottom of the
 * screen. The composable keeps no state of its own, and its only output is the button tap, which
 * it forwards to the caller's navigation lambda. Strings come from the localization module's
 * resources and fonts from the utils module's resources.
 */
package com.selnetor.feature_points_history

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign

import com.selnetor.core_utils.compose.buttons.GradientButton
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.blueDark
import com.selnetor.core_utils.compose.theme.gradientHorizontalPurpleToPurple
import com.selnetor.core_utils.compose.utils.dp_0
import com.selnetor.core_utils.compose.utils.dp_10
import com.selnetor.core_utils.compose.utils.dp_105
import com.selnetor.core_utils.compose.utils.dp_20
import com.selnetor.core_utils.compose.utils.dp_200
import com.selnetor.core_utils.compose.utils.dp_8
import com.selnetor.core_utils.compose.utils.sp_16
import com.selnetor.core_utils.compose.utils.sp_20

/**
 * The caller supplies navigateToDailyRewards; it runs only when the button is clicked, never
 * during composition.
 */
@Composable
fun PointsHistoryEmptyScreen(
    navigateToDailyRewards: () -> Unit,
) {

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A fixed dp_105 gap sets the illustration's position from the top instead of centering
        // the content vertically.
        Spacer(modifier = Modifier.height(dp_105))

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null contentDescription marks the illustration as decorative, so accessibility
            // services skip it.
            Image(
                painter = painterResource(R.drawable.ic_points_empty_state),
                contentDescription = null,
                modifier = Modifier
                    .size(dp_200)
            )

            Spacer(modifier = Modifier.height(dp_20))

            // The title has no textAlign, so if it wraps, its lines align to the start; only the
            // body text below is centered.
            Text(
                text = stringResource(com.selnetor.core_localization.R.string.profile_history_empty_state_title),
                modifier = Modifier.padding(horizontal = dp_10, vertical = dp_0),
                color = blueDark,
                fontSize = sp_20,
                fontFamily = FontFamily(
                    Font(com.selnetor.core_utils.R.font.poppins_bold)
                )
            )

            Spacer(modifier = Modifier.height(dp_8))

            Text(
                text = stringResource(com.selnetor.core_localization.R.string.profile_history_empty_state_text),
                color = blueDark,
                fontSize = sp_16,
                fontFamily = FontFamily(
                    Font(com.selnetor.core_utils.R.font.poppins_regular)
                ),
                textAlign = TextAlign.Center
            )
        }

        // The outer Column measures children in order and offers each the remaining height, so
        // this Box fills only the space left below the text block.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // Arrangement.Bottom inside that leftover space keeps the button at the bottom of the
            // screen however tall the text above becomes.
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.Start
            ) {
                GradientButton(
                    text = stringResource(com.selnetor.core_localization.R.string.general_button_daily_reward),
                    gradient = gradientHorizontalPurpleToPurple,
                    onClick = { navigateToDailyRewards() }
                )
            }
        }
    }

}


@PreviewDefault
@Composable
private fun PointsHistoryEmptyScreenPreview() {
    // The trailing empty lambda fills navigateToDailyRewards so the preview renders without any
    // navigation.
    PointsHistoryEmptyScreen() {}
}
