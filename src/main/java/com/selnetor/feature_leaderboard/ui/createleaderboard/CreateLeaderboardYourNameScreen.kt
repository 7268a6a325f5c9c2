/*
 * A Compose screen collects the name to show on a leaderboard that is being created. The screen
 * holds no state of its own: it reads CreateLeaderboardViewModel's uiState and sends each user
 * action (text edits, the keyboard Done key, Continue, Not now) back to the view model. The
 * lifecycle start event is also sent to the view model. The warning text and whether Continue is
 * enabled both come from flags in uiState.
 */
package com.selnetor.feature_leaderboard.ui.createleaderboard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import com.selnetor.core_utils.compose.other.OnLifecycleStartEvent
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.textfields.ShiftingOutlinedTextField
import com.selnetor.core_utils.compose.theme.excludeFontPadding
import com.selnetor.core_utils.compose.theme.title1
import com.selnetor.core_utils.compose.theme.title1SemiBold
import com.selnetor.core_utils.compose.theme.typography
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_32
import com.selnetor.core_localization.R
import com.selnetor.feature_leaderboard.data.previewCreateLeaderboardViewModel
import com.selnetor.feature_leaderboard.ui.components.WarningDescriptionView
import com.selnetor.feature_leaderboard.utils.LeaderboardConfigManager
import com.selnetor.feature_leaderboard.viewmodels.CreateLeaderboardViewModel

@Composable
fun CreateLeaderboardYourNameScreen(viewModel: CreateLeaderboardViewModel) {

    // Read once at the top so that every widget below is built from the same snapshot of the
    // state.
    val uiState = viewModel.uiState.value

    // Tells the view model when the screen's lifecycle start event fires, through the shared
    // lifecycle helper.
    OnLifecycleStartEvent {
        viewModel.onScreenStarted()
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The leaderboard length in days from LeaderboardConfigManager fills the format argument
        // of this string.
        Text(
            text = stringResource(
                R.string.leaderboard_information_text1,
                LeaderboardConfigManager.lengthInDays
            ),
            style = typography.title1.excludeFontPadding()
        )

        Spacer(modifier = Modifier.height(dp_32))

        Text(
            text = stringResource(R.string.leaderboards_input_title_name),
            style = typography.title1SemiBold.excludeFontPadding()
        )
        Spacer(modifier = Modifier.height(dp_16))

        // The text shown is uiState.yourName, and edits go through updateYourName, so the view
        // model decides what the field displays. Validation also runs in the view model.
        // forceInvokeValidation follows isFieldShaking, so the state can ask for validation to
        // run. The Done key calls onEditTextKeyboardActionClicked.
        ShiftingOutlinedTextField(
            titleResId = R.string.leaderboards_input_name,
            text = uiState.yourName,
            errorMessage = uiState.fieldError,
            imeAction = ImeAction.Done,
            keyboardActions = KeyboardActions(onDone = {
                viewModel.onEditTextKeyboardActionClicked()
            }),
            capitalization = KeyboardCapitalization.Sentences,
            maxLength = 50,
            forceInvokeValidation = uiState.isFieldShaking,
            validator = { text -> viewModel.yourNameFieldValidator(text) },
            onTextChange = { text -> viewModel.updateYourName(text) }
        )

        // The wording depends on isYourNameChanged: alert_1 once the name has been changed,
        // alert_3 before that.
        WarningDescriptionView(
            warningText = if (uiState.isYourNameChanged) {
                stringResource(R.string.leaderboard_alert_1)
            } else {
                stringResource(R.string.leaderboard_alert_3)
            }
        )

        Spacer(modifier = Modifier.height(dp_16))

        Spacer(modifier = Modifier.weight(1f))

        // Continue is disabled while uiState reports a validation error. The loading flag is
        // passed in unchanged.
        ContinueAndNotNowButtons(
            isEnabled = !uiState.hasValidationError,
            onContinueButtonClicked = {
                viewModel.onContinueButtonClicked()
            },
            onNotNowButtonClicked = {
                viewModel.onNotNowButtonClicked()
            },
            isLoading = uiState.isLoading
        )
    }
}

/**
 * Renders the screen in previews with previewCreateLeaderboardViewModel.
 */
@PreviewDefault
@Composable
private fun CreateLeaderboardYourNameScreen_Preview() {
    CreateLeaderboardYourNameScreen(viewModel = previewCreateLeaderboardViewModel)
}
