/*
 * Shows a bottom sheet that prompts the user to verify their email address, with a centred title
 * and subtitle above two full-width buttons. The gradient button reports the choice through
 * onVerifyEmailClick. The system back press and the framed "not now" button both go through
 * hidePopup, so closing the sheet is left to the caller.
 */
package com.selnetor.feature_offer_details.ui.components.bottom_sheets

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.selnetor.core_localization.R
import com.selnetor.core_utils.compose.buttons.FramedButton
import com.selnetor.core_utils.compose.buttons.GradientButtonWithContent
import com.selnetor.core_utils.compose.other.ColumnWithNoOverscroll
import com.selnetor.core_utils.compose.theme.gradientHorizontalPurpleToPurple
import com.selnetor.core_utils.compose.theme.title1
import com.selnetor.core_utils.compose.theme.typography
import com.selnetor.core_utils.compose.utils.dp_16

@Composable
internal fun VerifyEmailBottomSheet(
    onVerifyEmailClick: () -> Unit,
    hidePopup: () -> Unit
) {

    // While this composable is in composition, a back press is consumed here and closes the sheet
    // instead of reaching the screen's own back handling.
    BackHandler {
        hidePopup()
    }

    Column(
        Modifier
            .fillMaxSize()
            .padding(horizontal = dp_16),
        Arrangement.Bottom,
        Alignment.Start
    ) {

        // fillMaxHeight(.05f) takes 5% of the height offered to it, not a fixed size.
        Spacer(Modifier.fillMaxHeight(.05f))

        // weight(1f) gives the text block all the height left after the spacers and buttons are
        // measured. This keeps the buttons pinned to the bottom while the text stays centred in
        // the remaining space.
        ColumnWithNoOverscroll(
            Modifier
                .fillMaxSize()
                .weight(1f),
            Arrangement.Center,
            Alignment.CenterHorizontally
        ) {

            Spacer(Modifier.fillMaxHeight(.05f))

            Text(
                text = stringResource(R.string.modals_verify_email_address_title),
                textAlign = TextAlign.Center,
                style = typography.h5
            )

            Spacer(Modifier.height(dp_16))

            Text(
                text = stringResource(R.string.modals_verify_email_address_subtitle),
                textAlign = TextAlign.Center,
                style = typography.title1
            )

            Spacer(Modifier.height(dp_16))

        }

        Spacer(Modifier.height(dp_16))

        // The button's content is drawn by calling Content() with VerifyEmailBottomSheetTitle as
        // the receiver.
        GradientButtonWithContent(
            Modifier.fillMaxWidth(),
            gradient = gradientHorizontalPurpleToPurple,
            onClick = {
                onVerifyEmailClick()
            }
        ) { with(VerifyEmailBottomSheetTitle) { Content() } }

        Spacer(Modifier.height(dp_16))

        // uppercase() with no locale argument uses the device's default locale.
        FramedButton(
            Modifier.fillMaxWidth(),
            text = stringResource(R.string.general_button_not_now).uppercase(),
            onClick = {
                hidePopup()
            }
        )

    }
}
