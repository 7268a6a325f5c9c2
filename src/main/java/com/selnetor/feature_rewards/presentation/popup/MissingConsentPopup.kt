/*
 * Shows a full-screen prompt about a missing consent, with an image, a title, body text and two
 * full-width buttons. The caller owns both outcomes: Continue calls onContinue, while Not now and
 * the system back press both call onNotNowBtnClick. The outer column pins the buttons at the
 * bottom, and a weighted inner column takes all the height left above them.
 */
package com.selnetor.feature_rewards.presentation.popup

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import com.selnetor.core_localization.R
import com.selnetor.core_utils.compose.buttons.FramedButton
import com.selnetor.core_utils.compose.buttons.GradientButtonWithContent
import com.selnetor.core_utils.compose.other.ColumnWithNoOverscroll
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.blueDark
import com.selnetor.core_utils.compose.theme.gradientHorizontalPurpleToPurple
import com.selnetor.core_utils.compose.theme.text3
import com.selnetor.core_utils.compose.theme.title1SemiBold
import com.selnetor.core_utils.compose.theme.typography
import com.selnetor.core_utils.compose.utils.dp_175
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_24
import com.selnetor.core_utils.compose.utils.sp_16
import com.selnetor.core_utils.compose.utils.sp_20

@Composable
fun MissingConsentPopup(
    onContinue: () -> Unit,
    onNotNowBtnClick: () -> Unit,
) {
    // Back presses go to the Not now callback, so leaving with back has the same effect as
    // declining.
    BackHandler(onBack = onNotNowBtnClick)

    // The horizontal padding applies to every child, including both buttons, so they span the
    // width minus dp_16 on each side.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = dp_16),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start
    ) {
        // The 0.05 fraction is taken from the outer column's max height, so an 800dp-tall screen
        // gives a 40dp top gap.
        Spacer(modifier = Modifier.fillMaxHeight(0.05f))

        // The weight(1f) gives this column the height left after the top spacer, the button
        // spacers and both buttons are measured. Because of that, the buttons stay on screen while
        // the image and text share the rest.
        ColumnWithNoOverscroll(
            modifier = Modifier
                .fillMaxSize()
                .weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // This fraction is taken from the inner column's own weighted height, not from the
            // screen.
            Spacer(modifier = Modifier.fillMaxHeight(0.05f))

            // The null contentDescription marks the image as decorative, so accessibility services
            // skip it.
            Image(
                modifier = Modifier
                    .size(dp_175)
                    .align(Alignment.CenterHorizontally),
                painter = painterResource(id = com.selnetor.core_utils.R.drawable.tools_image),
                contentDescription = null
            )

            Spacer(modifier = Modifier.height(dp_24))

            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.google_consent_pop_up_title),
                color = text3,
                fontSize = sp_20,
                fontFamily = FontFamily(Font(com.selnetor.core_utils.R.font.poppins_bold)),
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(dp_16))

            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.google_consent_pop_up_body),
                color = blueDark,
                fontSize = sp_16,
                fontFamily = FontFamily(Font(com.selnetor.core_utils.R.font.poppins_regular)),
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(dp_16))
        }

        Spacer(modifier = Modifier.height(dp_16))
        GradientButtonWithContent(
            modifier = Modifier.fillMaxWidth(),
            gradient = gradientHorizontalPurpleToPurple,
            onClick = onContinue
        ) {
            // Kotlin's uppercase() is locale-invariant, so the localized label is uppercased by
            // root-locale rules.
            Text(
                text = stringResource(R.string.general_button_continue).uppercase(),
                style = typography.title1SemiBold.copy(color = Color.White)
            )
        }

        Spacer(modifier = Modifier.height(dp_16))
        FramedButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = onNotNowBtnClick,
            text = stringResource(R.string.general_button_not_now).uppercase(),
        )
    }
}

/**
 * The preview passes no-op callbacks, so taps and back presses in the preview do nothing.
 */
@PreviewDefault
@Composable
fun MissingConsentPopupPreview() {
    MissingConsentPopup(
        onContinue = {},
        onNotNowBtnClick = {}
    )
}
