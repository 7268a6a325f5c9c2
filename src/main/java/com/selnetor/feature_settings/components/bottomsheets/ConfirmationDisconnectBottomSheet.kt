/*
 * Builds the content of a bottom sheet that asks the user to confirm disconnecting a named
 * service, inserting that name into both the title and the body text. The system back gesture is
 * routed to the same callback as the No button, so backing out counts as a refusal. The outer
 * column places a centred text area above two stacked gradient buttons, and its bottom arrangement
 * pins them to the lower edge.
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

/**
 * Composable function for building the bottom sheet content that asks the user to confirm
 *  disconnecting a service.
 *
 * @param chosenServiceToDisconnect name of the selected service.
 * @param onYesClick action to be called when clicking yes button.
 * @param onNoClick action to be called when clicking no button.
 */
@Composable
fun ConfirmationDisconnectBottomSheetContent(
    chosenServiceToDisconnect: String,
    onYesClick: () -> Unit,
    onNoClick: () -> Unit
) {
    // BackHandler is enabled by default and consumes back presses while this content is composed,
    // so back calls onNoClick instead of the default back behaviour.
    BackHandler { onNoClick() }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = dp_16),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start
    ) {
        // The fraction is taken from the column's maximum height, so an 800dp sheet gives a 40dp
        // gap above the text area.
        Spacer(modifier = Modifier.fillMaxHeight(fraction = 0.05f))
        // The weight gives this area only the height left after the fixed spacers and both buttons
        // are measured, so long text cannot push the buttons off screen.
        ColumnWithNoOverscroll(
            modifier = Modifier
                .fillMaxSize()
                .weight(weight = 1f, fill = false),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.fillMaxHeight(fraction = 0.05f))

            // The service name fills the format placeholder in the localized title string.
            Text(
                text = stringResource(
                    id = R.string.settings_integration_disconnect_title,
                    chosenServiceToDisconnect
                ),
                style = MaterialTheme.typography.h5.excludeFontPadding(),
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(height = dp_8))
            // The body uses the same service name, with normal weight overriding body1's default
            // and the secondary text colour.
            Text(
                text = stringResource(
                    id = R.string.settings_integration_disconnect_text,
                    chosenServiceToDisconnect
                ),
                color = text3,
                style = MaterialTheme.typography.body1
                    .excludeFontPadding()
                    .copy(fontWeight = FontWeight.Normal),
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(dp_16))
        }

        // The fixed 16dp gaps here and between the buttons are among the fixed sizes taken out
        // before the weighted text area gets its height.
        Spacer(modifier = Modifier.height(height = dp_16))
        GradientButton(
            text = stringResource(id = R.string.general_button_yes),
            gradient = gradientHorizontalPurpleToPurple,
            onClick = onYesClick
        )
        Spacer(modifier = Modifier.height(height = dp_16))
        GradientButton(
            text = stringResource(id = R.string.general_button_no),
            gradient = gradientHorizontalPurpleToPurple,
            onClick = onNoClick
        )
    }
}

/**
 * Preview composable function for the [ConfirmationDisconnectBottomSheetContent].
 */
@Composable
@PreviewDefault
private fun ConfirmationDisconnectBottomSheetContentPreview() {
    // The preview uses a localized service name and empty callbacks, so tapping either button does
    // nothing.
    ConfirmationDisconnectBottomSheetContent(stringResource(R.string.settings_socials_google), {}, {})
}
