/*
 * Builds the Compose screen that asks the user to confirm deleting a leaderboard, passing each of
 * its three taps (back, delete, not now) to a leave-or-delete view model. It reads the model's
 * uiState and draws a toolbar, a scrollable block of title and body text, two buttons, a loading
 * overlay and an error area inside one background box. When the lifecycle start callback runs, the
 * model is told it serves the DELETE entry point. The screen keeps no state of its own; all
 * behaviour lives in the model.
 */
package com.selnetor.feature_leaderboard.ui.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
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
import com.selnetor.feature_leaderboard.data.previewLeaderboardSettingsLeaveOrDeleteViewModel
import com.selnetor.feature_leaderboard.data.SettingsLeaveOrDeleteEntryPoint
import com.selnetor.feature_leaderboard.viewmodels.LeaderboardSettingsLeaveOrDeleteViewModel

import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The leaderboardId is handed to Koin through parametersOf, so the view model is resolved with
 * that id. The default null id is what the preview uses, together with a ready-made model.
 */
@Composable
fun LeaderboardSettingsDeleteScreen(
    leaderboardId: String? = null,
    model: LeaderboardSettingsLeaveOrDeleteViewModel = koinViewModel(parameters = { parametersOf(leaderboardId) })
) {
    // Only isLoading and errorMessage are read from this state, for the overlay and the error area
    // at the end.
    val uiState = model.uiState.value

    // Passes DELETE so the model knows which of its actions this screen confirms.
    OnLifecycleStartEvent {
        model.onScreenStarted(SettingsLeaveOrDeleteEntryPoint.DELETE)
    }

    LightVioletBackgroundBox {
        Column(modifier = Modifier
            .statusBarsPadding()
            .padding(horizontal = dp_16)
            .fillMaxSize()) {
            // The toolbar title reuses the same string as the delete button, uppercased.
            Toolbar(
                title = stringResource(R.string.leaderboard_settings_delete).uppercase(),
                onClick = model::onBackButtonClicked
            )

            Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                Spacer(modifier = Modifier.height(dp_32))
                Text(
                    text = stringResource(R.string.leaderboard_delete_title),
                    style = typography.headline2.excludeFontPadding()
                )
                Spacer(modifier = Modifier.height(dp_16))
                Text(
                    text = stringResource(R.string.leaderboard_delete_body),
                    style = typography.title1.excludeFontPadding()
                )

                Spacer(modifier = Modifier.weight(1f))

                // Delete and "not now" both only call the model; the screen does no navigation or
                // deletion itself.
                GradientButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.leaderboard_settings_delete).uppercase(),
                    gradient = gradientHorizontalPurpleToPurple,
                    onClick = model::onDeleteLeaderboardButtonClicked
                )

                Spacer(modifier = Modifier.height(dp_16))

                FramedButton(
                    text = stringResource(R.string.general_button_not_now).uppercase(),
                    modifier = Modifier.fillMaxWidth(),
                    onClick = model::onNotNowButtonClicked
                )

                Spacer(modifier = Modifier.height(dp_32))
            }
        }

        // Shown according to uiState.isLoading; the content column stays composed under it.
        OverlayWithSpinner(uiState.isLoading)

        // The error area is anchored bottom-centre with 16 dp bottom padding, and its text comes
        // straight from uiState.errorMessage.
        ErrorFeedbackBox(Modifier.padding(bottom = dp_16), Alignment.BottomCenter) {
            ErrorFeedback(uiState.errorMessage)
        }
    }
}

@Composable
@PreviewDefault
private fun LeaderboardSettingsDeleteScreen_Preview() {
    // Supplying the model argument means the koinViewModel default expression is never evaluated,
    // so the preview needs no Koin setup.
    LeaderboardSettingsDeleteScreen(null, previewLeaderboardSettingsLeaveOrDeleteViewModel)
}
