/*
 * Shows the body of a bottom sheet that asks the user to rate the app: a row of five star images,
 * a bold title and a body text centered in the available space, with a Rate Now button and a
 * Cancel button pinned to the bottom. It keeps no state of its own; the caller decides what each
 * action does through the two callbacks. The Cancel button and the system back gesture both call
 * onCancelClick, so dismissing works the same way either way.
 */
package com.selnetor.feature_settings.components.bottomsheets

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.selnetor.core_localization.R as LocalizationR
import com.selnetor.core_utils.R
import com.selnetor.core_utils.compose.buttons.FramedButton
import com.selnetor.core_utils.compose.buttons.GradientButton
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.gradientHorizontalPurpleToPurple
import com.selnetor.core_utils.compose.theme.title3
import com.selnetor.core_utils.compose.theme.typography
import com.selnetor.core_utils.compose.utils.dp_10
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_40
import com.selnetor.core_utils.compose.utils.dp_5
import com.selnetor.core_utils.compose.utils.dp_8
import com.selnetor.core_utils.compose.utils.sp_22

@Composable
fun RateTheAppBottomSheetContent(
    onCancelClick: () -> Unit,
    onRateNowClick: () -> Unit,
) {
    // Enabled for as long as this content is composed, so a back press goes to onCancelClick
    // rather than to the screen's default back handling.
    BackHandler(
        enabled = true,
        onBack = onCancelClick,
    )
    // Both columns are children of this one Box: the text block is centered and the buttons are
    // aligned to the bottom, and the 16 dp horizontal padding applies to both.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                horizontal = dp_16,
                vertical = 0.dp,
            ),
        contentAlignment = Alignment.Center,
    ) {
        // Filling the width lets CenterHorizontally center the stars and texts across the whole
        // padded Box.
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(dp_5),
                verticalAlignment = Alignment.Top,
            ) {
                repeat(times = 5) {
                    // The stars are decorative, so the null contentDescription keeps accessibility
                    // services from announcing them.
                    Image(
                        painter = painterResource(id = R.drawable.rate_the_app_star),
                        contentDescription = null,
                    )
                }
            }
            Spacer(modifier = Modifier.height(dp_40))
            Text(
                text = stringResource(id = LocalizationR.string.modals_ratetheapp_title),
                textAlign = TextAlign.Center,
                style = typography.title3.copy(
                    fontSize = sp_22,
                    fontWeight = FontWeight.Bold,
                )
            )
            Spacer(modifier = Modifier.height(dp_8))
            Text(
                text = stringResource(id = LocalizationR.string.modals_ratetheapp_text),
                textAlign = TextAlign.Center,
                style = typography.title3,
            )
        }
        // This column has no width modifier, so it wraps its widest button; Alignment.Start only
        // changes the layout when the two buttons differ in width.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.spacedBy(dp_10),
            horizontalAlignment = Alignment.Start,
        ) {
            GradientButton(
                text = stringResource(id = LocalizationR.string.general_button_rate_now),
                gradient = gradientHorizontalPurpleToPurple,
                onClick = onRateNowClick,
            )

            // Shares its callback with the BackHandler above, so Cancel and back always have the
            // same effect.
            FramedButton(
                text = stringResource(id = LocalizationR.string.general_button_cancel),
                onClick = onCancelClick,
            )
        }
    }
}

@PreviewDefault
@Composable
private fun RateTheAppBottomSheetContentPreview() {
    // No-op callbacks are enough here because the preview only renders the layout.
    RateTheAppBottomSheetContent(
        onCancelClick = {},
        onRateNowClick = {},
    )
}
