/*
 * Shows the content of a bottom sheet with a title, an explanatory text and one "got it" button,
 * and reports dismissal through a single callback. The outer column stacks its children from the
 * bottom, so the button sits at the bottom edge. An inner column takes all height the other
 * children leave and centres the texts in it. The system back action and the button both call the
 * same callback.
 */
package com.selnetor.feature_settings.components.bottomsheets

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import com.selnetor.core_localization.R
import com.selnetor.core_utils.compose.buttons.GradientButton
import com.selnetor.core_utils.compose.other.ColumnWithNoOverscroll
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.excludeFontPadding
import com.selnetor.core_utils.compose.theme.gradientHorizontalPurpleToPurple
import com.selnetor.core_utils.compose.theme.text3
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_8

@Composable
internal fun LastLoginDisconnectFailedBottomSheetContent(
    onGotItClick: () -> Unit,
) {
    // Back presses run the same callback as the button, so both ways out behave the same.
    BackHandler(onBack = onGotItClick)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = dp_16),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start
    ) {
        // A fraction height takes a share of the column's available height: on a 600dp sheet this
        // gap is about 30dp.
        Spacer(modifier = Modifier.fillMaxHeight(0.05f))
        // weight(1f) gives this column only the height left over after the spacers and button, so
        // long text cannot push the button off the sheet.
        ColumnWithNoOverscroll(
            modifier = Modifier
                .fillMaxSize()
                .weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This 5% is measured against the inner column's height, not the whole sheet's.
            Spacer(modifier = Modifier.fillMaxHeight(0.05f))
            Text(
                text = stringResource(R.string.modals_disconnect_title),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h5.excludeFontPadding()
            )
            Spacer(modifier = Modifier.height(dp_8))
            // The copy keeps body1's size but sets the weight to Normal, whatever body1 defines.
            Text(
                text = stringResource(R.string.modals_disconnect_text),
                color = text3,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1.excludeFontPadding()
                    .copy(fontWeight = FontWeight.Normal)
            )
            Spacer(modifier = Modifier.height(dp_16))
        }
        Spacer(
            modifier = Modifier
                .height(dp_16)
        )
        // The trailing lambda is the click handler, and it reaches the same callback as
        // BackHandler.
        GradientButton(
            text = stringResource(R.string.general_button_gotit),
            gradient = gradientHorizontalPurpleToPurple,
        ) {
            onGotItClick()
        }
    }
}

@Composable
@PreviewDefault
private fun LastLoginDisconnectFailedBottomSheetContentPreview() {
    // An empty callback is enough here, because the preview only draws the layout.
    LastLoginDisconnectFailedBottomSheetContent(onGotItClick = {})
}
