/*
 * Renders a full-screen prompt asking the user to update the app, with a background image, an
 * illustration, a title and body text taken from the given AppUpdateState, and buttons anchored to
 * the bottom. The store button is shown in every state and opens the store page through
 * openSelnetorPlayMarketPage using the current context. A second "not now" button appears only for
 * AppUpdateState.Recommended and calls that state's onNotNowClick. Two previews render the
 * Required and Recommended variants.
 */
package com.selnetor.core_utils.compose.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import com.selnetor.core_utils.R
import com.selnetor.core_localization.R as LocalizationR
import com.selnetor.core_utils.compose.buttons.FramedButton
import com.selnetor.core_utils.compose.buttons.GradientButton
import com.selnetor.core_utils.compose.other.rememberLambda
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.gradientHorizontalPurpleToPurple
import com.selnetor.core_utils.compose.theme.title1
import com.selnetor.core_utils.compose.theme.title3
import com.selnetor.core_utils.compose.theme.typography
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_40
import com.selnetor.core_utils.compose.utils.sp_22
import com.selnetor.core_utils.utils.openSelnetorPlayMarketPage

import java.util.Locale

@Composable
fun AppUpdateScreen(
    modifier: Modifier = Modifier,
    state: AppUpdateState,
) {
    val context = LocalContext.current
    // The lambda captures the composition's context, which openSelnetorPlayMarketPage needs to
    // launch the store page.
    val openAppStoreLambda = rememberLambda { openSelnetorPlayMarketPage(context) }

    // The Box fills the screen and paints the theme background before any image. Its TopStart
    // alignment only affects children without their own align, which here is just the background
    // image.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.background)
            .clickable(
                enabled = false,
                onClick = {},
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // The image is decorative, so it has no content description. FillBounds stretches it to
        // the full box, ignoring its aspect ratio.
        Image(
            painter = painterResource(id = R.drawable.background),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )

        // The text block is centred in the Box by align(Center). The button column below is
        // positioned separately in the same Box, so the two do not push each other.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dp_16)
                .align(Alignment.Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The illustration overrides the column's Start alignment so that it sits centred
            // horizontally.
            Image(
                painter = painterResource(id = R.drawable.update_app_screen_image),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally)
            )

            // The title comes from state.titleResID. The title3 style is reused but forced to 22sp
            // bold.
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(state.titleResID),
                style = typography.title3.copy(
                    fontSize = sp_22,
                    fontWeight = FontWeight.Bold,
                ),
                textAlign = TextAlign.Center
            )

            // The body text comes from state.textResID.
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(state.textResID),
                style = typography.title1,
                textAlign = TextAlign.Center
            )
        }

        // This column is anchored to the bottom. navigationBarsPadding keeps it above the system
        // navigation bar, in addition to the fixed 40dp bottom padding.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = dp_16, end = dp_16, bottom = dp_40)
                .navigationBarsPadding()
                .align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Uppercasing with Locale.ROOT keeps the label independent of the device locale's
            // casing rules.
            GradientButton(
                text = stringResource(LocalizationR.string.general_button_open_google_play_store).uppercase(Locale.ROOT),
                gradient = gradientHorizontalPurpleToPurple,
                onClick = openAppStoreLambda
            )

            // The smart cast exposes onNotNowClick. In any other state only the store button is
            // shown, so the screen offers no way to dismiss it.
            if (state is AppUpdateState.Recommended) {
                Spacer(modifier = Modifier.height(dp_16))

                FramedButton(
                    text = stringResource(LocalizationR.string.general_button_not_now).uppercase(Locale.ROOT),
                    onClick = state.onNotNowClick,
                )
            }
        }
    }
}

/**
 * This preview shows the Required variant, which has a single button.
 */
@PreviewDefault
@Composable
private fun UpdateRequiredScreenPreview() {
    AppUpdateScreen(
        modifier = Modifier,
        state = AppUpdateState.Required
    )
}

/**
 * This preview shows the Recommended variant, with a no-op dismiss callback.
 */
@PreviewDefault
@Composable
private fun UpdateAvailableScreenPreview() {
    AppUpdateScreen(
        modifier = Modifier,
        state = AppUpdateState.Recommended(
            onNotNowClick = {},
        )
    )
}
