/*
 * A two-choice confirmation sheet body whose title, body and button labels come from the
 * popup_stepsource and general_button string resources, with the decision handed back to the
 * caller through two callbacks. The text block sits centred in the available space and the two
 * buttons are pinned to the bottom edge. The system back gesture is routed to the same cancel
 * callback as the Cancel button. Showing and hiding the sheet is left to whoever supplies the
 * callbacks.
 */
package com.selnetor.feature_settings.components.bottomsheets

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import com.selnetor.core_localization.R
import com.selnetor.core_utils.compose.buttons.FramedButton
import com.selnetor.core_utils.compose.buttons.GradientButton
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.gradientHorizontalPurpleToPurple
import com.selnetor.core_utils.compose.theme.title1
import com.selnetor.core_utils.compose.theme.title3
import com.selnetor.core_utils.compose.theme.typography
import com.selnetor.core_utils.compose.utils.dp_10
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.sp_22

@Composable
fun StepSourceChangingAlertBottomSheetContent(
    onContinueClick: () -> Unit,
    onCancelClick: () -> Unit,
) {

    // While this content is composed, back is always intercepted, so onCancelClick must itself
    // close the sheet or back presses will do nothing else.
    BackHandler(enabled = true, onBack = onCancelClick)

    // The Box fills all the space so that its center and bottom edge are meaningful;
    // contentAlignment centres the first Column, which has no align modifier of its own.
    Box(modifier = Modifier
        .fillMaxSize()
        .padding(horizontal = dp_16),
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(
                text = stringResource(R.string.popup_stepsource_title),
                style = typography.title3.copy(
                    fontWeight = FontWeight.Bold,
                    fontSize = sp_22
                ),
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(height = dp_16))

            Text(
                text = stringResource(id = R.string.popup_stepsource_body),
                style = typography.title1,
                textAlign = TextAlign.Center
            )
        }
        // This Column wraps its width to the buttons, so Alignment.Start only left-aligns a
        // narrower button against the wider one, with dp_10 between them.
        Column(
            verticalArrangement = Arrangement.spacedBy(dp_10),
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.align(Alignment.BottomCenter)
        ) {
            GradientButton(
                text = stringResource(id = R.string.general_button_continue),
                gradient = gradientHorizontalPurpleToPurple,
                onClick = onContinueClick
            )

            FramedButton(
                text = stringResource(id = R.string.general_button_cancel),
                onClick = onCancelClick
            )
        }
    }
}

/**
 * No-op callbacks are enough here because the preview only renders the layout.
 */
@PreviewDefault
@Composable
private fun StepSourceChangingAlertBottomSheetContentPreview() {
    StepSourceChangingAlertBottomSheetContent(
        onContinueClick = {},
        onCancelClick = {}
    )
}
