/*
 * Renders a screen for renaming a leaderboard: a toolbar, a name field with a warning, and a
 * rename button, with a loading spinner and an error message layered over them. Every shown value
 * is read from the view model's uiState, and each user action (typing, validation, keyboard Done,
 * rename, back) is handed to a view model method, so the screen itself keeps only its scroll
 * position. The view model is resolved through Koin with the leaderboard id as its parameter, and
 * its onScreenStarted is passed to OnLifecycleStartEvent. The preview skips Koin by passing a
 * prepared view model.
 */
package com.selnetor.feature_leaderboard.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import org.koin.androidx.compose.getViewModel
import org.koin.core.parameter.parametersOf
import com.selnetor.core_localization.R
import com.selnetor.core_utils.compose.buttons.GradientButton
import com.selnetor.core_utils.compose.other.ErrorFeedback
import com.selnetor.core_utils.compose.other.ErrorFeedbackBox
import com.selnetor.core_utils.compose.other.OnLifecycleStartEvent
import com.selnetor.core_utils.compose.other.OverlayWithSpinner
import com.selnetor.core_utils.compose.other.Toolbar
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.textfields.ShiftingOutlinedTextField
import com.selnetor.core_utils.compose.theme.LightVioletBackgroundBox
import com.selnetor.core_utils.compose.theme.excludeFontPadding
import com.selnetor.core_utils.compose.theme.gradientHorizontalPurpleToPurple
import com.selnetor.core_utils.compose.theme.title1SemiBold
import com.selnetor.core_utils.compose.theme.typography
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_32
import com.selnetor.feature_leaderboard.data.previewLeaderboardSettingsRenameViewModel
import com.selnetor.feature_leaderboard.viewmodels.LeaderboardSettingsRenameViewModel
import com.selnetor.feature_leaderboard.ui.components.WarningDescriptionView

/**
 * The default argument is evaluated only when no viewModel is passed, so Koin builds the view
 * model with leaderboardId (null included) as its parameter; the preview passes one and bypasses
 * this.
 */
@Composable
fun LeaderboardSettingsRenameScreen(
    leaderboardId: String?,
    viewModel: LeaderboardSettingsRenameViewModel = getViewModel(parameters = { parametersOf(leaderboardId) })
) {
    // The state is read once per composition and drives every child below, so any change must
    // arrive as a new uiState for the screen to update.
    val uiState = viewModel.uiState.value
    val keyboardController = LocalSoftwareKeyboardController.current

    // The start hook goes through OnLifecycleStartEvent rather than running in the composable
    // body, which can run many times while the screen is visible.
    OnLifecycleStartEvent { viewModel.onScreenStarted() }

    LightVioletBackgroundBox {
        Column(
            modifier = Modifier
                .statusBarsPadding()
                .padding(horizontal = dp_16)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The back action is a method reference, so the view model decides what back means
            // here.
            Toolbar(
                title = stringResource(R.string.leaderboard_settings_edit_name).uppercase(),
                onClick = viewModel::onBackButtonClicked
            )

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                Spacer(modifier = Modifier.height(dp_32))

                Text(
                    text = stringResource(R.string.leaderboard_input_title2),
                    style = typography.title1SemiBold.excludeFontPadding()
                )

                Spacer(modifier = Modifier.height(dp_16))

                // The field is fully controlled: its text comes from uiState and each edit goes to
                // onLeaderboardNameChanged, so typing shows up only once the view model puts the
                // new name back into the state. Validation flags and the 50-character limit are
                // passed through, and Done hides the keyboard before notifying the view model.
                ShiftingOutlinedTextField(
                    text = uiState.leaderboardNewName,
                    titleResId = R.string.leaderboards_input_name,
                    forceInvokeValidation = uiState.invokeFieldValidationUpdate,
                    errorMessage = uiState.validationErrorMessage,
                    maxLength = 50,
                    onTextChange = viewModel::onLeaderboardNameChanged,
                    validator = viewModel::leaderboardNameFieldValidator,
                    keyboardActions = KeyboardActions(
                        onDone = {
                            keyboardController?.hide()
                            viewModel.onEditTextKeyboardActionClicked()
                        }
                    ),
                    capitalization = KeyboardCapitalization.Sentences
                )

                WarningDescriptionView(warningText = stringResource(R.string.leaderboard_alert_2))

                Spacer(modifier = Modifier.weight(1f))

                // The button is enabled only while uiState reports no validation error. Tapping it
                // hides the keyboard first; the safe call skips hiding when no keyboard controller
                // is available.
                GradientButton(
                    modifier = Modifier.fillMaxWidth(),
                    isEnabled = !uiState.hasValidationError,
                    onClick = {
                        keyboardController?.hide()
                        viewModel.onRenameButtonClicked()
                    },
                    text = stringResource(R.string.leaderboard_button_rename).uppercase(),
                    gradient = gradientHorizontalPurpleToPurple,
                )

                Spacer(modifier = Modifier.height(dp_32))
            }
        }

        // Declared after the Column inside the same box, so the spinner is drawn on top of the
        // form while isLoading is true.
        OverlayWithSpinner(isLoading = uiState.isLoading)
        // Bottom-centred with 16dp of padding, the error feedback sits over the lower edge of the
        // content rather than taking up space in the column.
        ErrorFeedbackBox(
            modifier = Modifier.padding(bottom = dp_16),
            contentAlignment = Alignment.BottomCenter
        ) {
            ErrorFeedback(errorMessage = uiState.errorMessage)
        }
    }
}

/**
 * An empty id goes to the screen, but since a view model is passed, the Koin default and its
 * parameter are never used.
 */
@PreviewDefault
@Composable
private fun LeaderboardSettingsRenameScreen_Preview() {
    LeaderboardSettingsRenameScreen(
        leaderboardId = "",
        viewModel = previewLeaderboardSettingsRenameViewModel
    )
}
