/*
 * Renders the screen where a user types a name to join a leaderboard; every value shown comes from
 * the view model's uiState and every user action is sent back to it. The public entry gets the
 * view model from Koin with the leaderboard id as a parameter, calls onScreenStarted through a
 * lifecycle helper, and shows an error feedback next to the content. The content reads the same
 * uiState to fill the name field, pick a warning text, and set the join button's enabled and
 * loading flags. Field validation uses the view model's validator, and a state flag lets the view
 * model force it to run.
 */
package com.selnetor.feature_leaderboard.ui.join

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization

import com.selnetor.core_localization.R
import com.selnetor.core_utils.compose.buttons.GradientButton
import com.selnetor.core_utils.compose.other.ErrorFeedback
import com.selnetor.core_utils.compose.other.ErrorFeedbackBox
import com.selnetor.core_utils.compose.other.OnLifecycleStartEvent
import com.selnetor.core_utils.compose.other.ToolbarNoBackButton
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.textfields.ShiftingOutlinedTextField
import com.selnetor.core_utils.compose.theme.LightVioletBackgroundBox
import com.selnetor.core_utils.compose.theme.excludeFontPadding
import com.selnetor.core_utils.compose.theme.gradientHorizontalPurpleToPurple
import com.selnetor.core_utils.compose.theme.title1SemiBold
import com.selnetor.core_utils.compose.theme.typography
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_32
import com.selnetor.core_utils.compose.utils.dp_40
import com.selnetor.feature_leaderboard.data.previewJoinLeaderboardEnterYourNameViewModel
import com.selnetor.feature_leaderboard.ui.components.WarningDescriptionView
import com.selnetor.feature_leaderboard.viewmodels.JoinLeaderboardEnterYourNameViewModel

import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun JoinLeaderboardEnterYourNameScreen(
    leaderboardId: String?,
    viewModel: JoinLeaderboardEnterYourNameViewModel = koinViewModel {
        // parametersOf hands leaderboardId, which may be null, to the view model's Koin
        // definition; this default is used only when the caller passes no view model.
        parametersOf(leaderboardId)
    },
) {
    // Reading uiState.value here, and again in the content, lets each function use the latest
    // state, including the errorMessage shown below.
    val uiState = viewModel.uiState.value

    OnLifecycleStartEvent {
        viewModel.onScreenStarted()
    }

    LightVioletBackgroundBox {
        JoinLeaderboardEnterYourNameScreenContent(viewModel)

        ErrorFeedbackBox(
            modifier = Modifier.padding(bottom = dp_16),
            contentAlignment = Alignment.BottomCenter,
        ) {
            // Only the error message comes from the outer function's uiState read; the fields of
            // the form are read separately inside the content.
            ErrorFeedback(errorMessage = uiState.errorMessage)
        }
    }
}

@Composable
private fun JoinLeaderboardEnterYourNameScreenContent(
    viewModel: JoinLeaderboardEnterYourNameViewModel,
) {
    val uiState = viewModel.uiState.value

    Column(
        modifier = Modifier
            .statusBarsPadding()
            .fillMaxSize()
            .padding(horizontal = dp_16)
            .padding(top = dp_16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ToolbarNoBackButton(
            title = stringResource(id = R.string.leaderboard_join_leaderboard)
        )

        Spacer(modifier = Modifier.height(dp_40))

        Text(
            text = stringResource(id = R.string.leaderboards_input_title_name),
            style = typography.title1SemiBold.excludeFontPadding()
        )

        Spacer(modifier = Modifier.height(dp_16))

        // The field is controlled: it shows uiState.yourName and sends each edit to
        // updateYourName, so typed text appears only once the view model puts it into uiState.
        // Input is capped at 50 characters. Pressing Done on the keyboard calls
        // onEditTextKeyboardActionClicked.
        ShiftingOutlinedTextField(
            text = uiState.yourName,
            titleResId = R.string.leaderboards_input_name,
            imeAction = ImeAction.Done,
            keyboardActions = KeyboardActions(onDone = {
                viewModel.onEditTextKeyboardActionClicked()
            }),
            capitalization = KeyboardCapitalization.Sentences,
            maxLength = 50,
            errorMessage = uiState.validationErrorMessage,
            forceInvokeValidation = uiState.invokeFieldValidationUpdate,
            validator = viewModel::yourNameFieldValidator,
            onTextChange = viewModel::updateYourName
        )

        // Chooses leaderboard_alert_1 when isYourNameChanged is true and leaderboard_alert_3
        // otherwise.
        val warningText = if (uiState.isYourNameChanged) {
            stringResource(id = R.string.leaderboard_alert_1)
        } else {
            stringResource(id = R.string.leaderboard_alert_3)
        }
        WarningDescriptionView(warningText)

        // Weight 1f takes all the spare height in the Column, which pushes the join button to the
        // bottom with 32 dp below it.
        Spacer(modifier = Modifier.weight(1f))

        GradientButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.leaderboard_join_leaderboard),
            gradient = gradientHorizontalPurpleToPurple,
            isEnabled = !uiState.hasValidationError,
            isLoading = uiState.isLoading,
            onClick = viewModel::onJoinButtonClicked
        )

        Spacer(modifier = Modifier.height(dp_32))
    }
}

@PreviewDefault
@Composable
private fun JoinLeaderboardEnterYourNameScreen_Preview() {
    // The preview passes a prebuilt view model, so the Koin default is skipped and the empty
    // leaderboardId is never used.
    JoinLeaderboardEnterYourNameScreen(
        leaderboardId = "",
        viewModel = previewJoinLeaderboardEnterYourNameViewModel
    )
}
