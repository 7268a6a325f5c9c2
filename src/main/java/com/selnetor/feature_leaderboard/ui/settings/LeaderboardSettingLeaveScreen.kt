/*
 * Shows the confirmation screen for leaving a leaderboard, backed by a leave-or-delete view model
 * that Koin resolves with the leaderboard id as its parameter. Each lifecycle start tells the
 * model that the screen was entered through the leave path. Taps on back, leave and not-now go
 * straight to model methods. The model's uiState drives a loading overlay and an error message,
 * both layered over the scrolling content. A preview composable supplies a ready-made model so
 * that Koin is not involved.
 */
package com.selnetor.feature_leaderboard.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.selnetor.core_localization.R
import com.selnetor.core_utils.compose.buttons.FramedButton
import com.selnetor.core_utils.compose.buttons.GradientButton
import com.selnetor.core_utils.compose.other.ErrorFeedback
import com.selnetor.core_utils.compose.other.ErrorFeedbackBox
import com.selnetor.core_utils.compose.other.OnLifecycleStartEvent
import com.selnetor.core_utils.compose.other.OverlayWithSpinner
import com.selnetor.core_utils.compose.other.Toolbar
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.LightVioletBackgroundBox
import com.selnetor.core_utils.compose.theme.excludeFontPadding
import com.selnetor.core_utils.compose.theme.gradientHorizontalPurpleToPurple
import com.selnetor.core_utils.compose.theme.headline2
import com.selnetor.core_utils.compose.theme.title1
import com.selnetor.core_utils.compose.theme.typography
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_32
import com.selnetor.feature_leaderboard.data.SettingsLeaveOrDeleteEntryPoint
import com.selnetor.feature_leaderboard.data.previewLeaderboardSettingsLeaveOrDeleteViewModel
import com.selnetor.feature_leaderboard.viewmodels.LeaderboardSettingsLeaveOrDeleteViewModel
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The default model is built by Koin with the leaderboardId passed in as is, including null.
 * Callers that pass their own model skip that lookup entirely.
 */
@Composable
fun LeaderboardSettingsLeaveScreen(
    leaderboardId: String?,
    model: LeaderboardSettingsLeaveOrDeleteViewModel = koinViewModel(
        parameters = { parametersOf(leaderboardId) }
    )
) {
    // The state is read once per composition, and both the spinner overlay and the error box below
    // take their values from this snapshot.
    val uiState = model.uiState.value

    // The view model is shared with the delete flow, so this screen always reports LEAVE as its
    // entry point. That lets the model tell which confirmation it is serving.
    OnLifecycleStartEvent {
        model.onScreenStarted(SettingsLeaveOrDeleteEntryPoint.LEAVE)
    }

    LightVioletBackgroundBox {
        Column(
            modifier = Modifier
                .statusBarsPadding()
                .padding(horizontal = dp_16)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Kotlin's uppercase() converts without the device locale, so the toolbar title casing
            // does not change with the user's language settings.
            val title = stringResource(id = R.string.leaderboard_settings_leave).uppercase()
            // Toolbar
            Toolbar(
                title = title,
                onClick = model::onBackButtonClicked
            )

            // content
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The fixed 32 and 16 spacers set the gap above the headline and the gap between
                // the headline and the body text.
                Spacer(modifier = Modifier.height(dp_32))

                Text(
                    text = stringResource(id = R.string.leaderboard_leave_title),
                    style = typography.headline2.excludeFontPadding()
                )

                Spacer(modifier = Modifier.height(dp_16))

                Text(
                    text = stringResource(id = R.string.leaderboard_leave_body),
                    style = typography.title1.excludeFontPadding()
                )

                // push button to the bottom
                Spacer(modifier = Modifier.weight(1f))

                // Confirming the leave is left entirely to the model, and any loading or failure
                // comes back through uiState.
                GradientButton(
                    text = stringResource(id = R.string.leaderboard_button_leave).uppercase(),
                    gradient = gradientHorizontalPurpleToPurple,
                    modifier = Modifier.fillMaxWidth(),
                    onClick = model::onLeaveLeaderboardButtonClicked
                )

                Spacer(modifier = Modifier.height(dp_16))

                // Not now is sent to its own model method rather than reusing the back handler, so
                // the model can tell the two dismissals apart.
                FramedButton(
                    text = stringResource(id = R.string.general_button_not_now).uppercase(),
                    modifier = Modifier.fillMaxWidth(),
                    onClick = model::onNotNowButtonClicked
                )

                // The trailing spacer keeps the not-now button 32 dp clear of the end of the
                // scrollable content.
                Spacer(modifier = Modifier.height(dp_32))
            }
        }
        // overlay
        OverlayWithSpinner(uiState.isLoading)

        // error views
        ErrorFeedbackBox(
            modifier = Modifier.padding(bottom = dp_16),
            contentAlignment = Alignment.BottomCenter
        ) {
            // The message comes straight from uiState, and the box is declared after the overlay,
            // so in a stacking container it is drawn above the spinner.
            ErrorFeedback(errorMessage = uiState.errorMessage)
        }
    }
}

@PreviewDefault
@Composable
private fun LeaderboardSettingsLeaveScreen_Preview() {
    // The preview gives an empty id along with an explicit preview model, so the Koin default is
    // never evaluated.
    LeaderboardSettingsLeaveScreen(
        leaderboardId = "",
        model = previewLeaderboardSettingsLeaveOrDeleteViewModel
    )
}
