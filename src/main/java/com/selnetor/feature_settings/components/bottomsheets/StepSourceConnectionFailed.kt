/*
 * Renders the bottom-sheet content shown when connecting a step source fails: a centered title and
 * a message naming the source, with a reconnect button and a cancel button at the bottom. The
 * caller supplies the source name and both callbacks, and the composable keeps no state of its
 * own. System back presses and the cancel button both invoke the same callback, so both ways out
 * behave the same. A preview renders the content with a sample source name and empty callbacks.
 */
package com.selnetor.feature_settings.components.bottomsheets

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import com.selnetor.core_localization.R
import com.selnetor.core_step_sources.data.StepSourceEnum
import com.selnetor.core_utils.compose.buttons.FramedButton
import com.selnetor.core_utils.compose.buttons.GradientButton
import com.selnetor.core_utils.compose.other.ColumnWithNoOverscroll
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.utils.dp_10
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_8
import com.selnetor.core_utils.compose.theme.excludeFontPadding
import com.selnetor.core_utils.compose.theme.gradientHorizontalPurpleToPurple
import com.selnetor.core_utils.compose.theme.text3

@Composable
internal fun StepSourceConnectionFailedBottomSheetContent(
    stepSourceName: String,
    onCancelClick: () -> Unit,
    onReconnectClick: () -> Unit
) {
    // Always enabled while this content is composed, so system back runs onCancelClick instead of
    // the default back handling and cannot skip the caller's cancel logic.
    BackHandler(true, onCancelClick)

    // Arrangement.Bottom keeps the buttons at the bottom edge of the sheet, so any spare height
    // ends up above the text block.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = dp_16),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start
    ) {

        // fillMaxHeight(0.05f) reserves 5% of the available height as a top gap; for example, 800
        // px of available height gives a 40 px gap.
        Spacer(modifier = Modifier.fillMaxHeight(0.05f))

        // Because this child is weighted, the spacers and buttons are measured first, and the text
        // block gets at most the height they leave over. This keeps both buttons on screen when
        // the text is tall.
        ColumnWithNoOverscroll(
            modifier = Modifier
                .fillMaxSize()
                .weight(weight = 1f, fill = false),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Spacer(modifier = Modifier.fillMaxHeight(0.05f))

            Text(
                text = stringResource(R.string.modals_failed_title),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h5.excludeFontPadding()
            )

            Spacer(modifier = Modifier.height(dp_8))

            // The message string is formatted with stepSourceName as its argument. Normal weight
            // and the text3 colour set it apart from the title above.
            Text(
                text = stringResource(
                    R.string.modals_stepsource_failed1_text,
                    stepSourceName
                ),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1.excludeFontPadding()
                    .copy(fontWeight = FontWeight.Normal),
                color = text3
            )

            Spacer(modifier = Modifier.height(dp_16))
        }

        Spacer(modifier = Modifier.height(dp_16))

        GradientButton(
            text = stringResource(R.string.general_button_reconnect),
            gradient = gradientHorizontalPurpleToPurple,
            onClick = onReconnectClick
        )

        Spacer(modifier = Modifier.height(dp_10))

        FramedButton(
            text = stringResource(R.string.general_button_cancel),
            onClick = onCancelClick
        )
    }
}

@Composable
@PreviewDefault
private fun StepSourceConnectionFailedBottomSheetContentPreview() {
    // FitBit's itemName is used only to give the preview a realistic source name.
    StepSourceConnectionFailedBottomSheetContent(
        stepSourceName = StepSourceEnum.FitBit.itemName,
        onCancelClick = {},
        onReconnectClick = {}
    )
}
