/*
 * Shows the leaderboard-creation step where the user enters a leaderboard name, drawing everything
 * from the view model. State is read once per composition from the view model's uiState and cast
 * to CreateLeaderboardUiState. Its fields feed a headed column with a single text field and a
 * button pair. Text edits, validation, the Done key and both buttons call straight back into the
 * view model, so the state shown here comes from whatever it publishes next.
 */
package com.selnetor.feature_leaderboard.ui.createleaderboard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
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

import com.selnetor.core_localization.R
import com.selnetor.core_utils.compose.other.OnLifecycleStartEvent
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.textfields.ShiftingOutlinedTextField
import com.selnetor.core_utils.compose.theme.excludeFontPadding
import com.selnetor.core_utils.compose.theme.title1
import com.selnetor.core_utils.compose.theme.title1SemiBold
import com.selnetor.core_utils.compose.theme.typography
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_32
import com.selnetor.feature_leaderboard.data.previewCreateLeaderboardViewModel
import com.selnetor.feature_leaderboard.data.state.CreateLeaderboardUiState
import com.selnetor.feature_leaderboard.viewmodels.CreateLeaderboardViewModel

@Composable
fun CreateLeaderboardNameScreen(
    viewModel: CreateLeaderboardViewModel
) {
    // The cast expects the value to be a CreateLeaderboardUiState; a value of any other type
    // throws ClassCastException here.
    val state =
        viewModel.uiState.value as CreateLeaderboardUiState

    // onScreenStarted is tied to the lifecycle start hook instead of the composable body, where it
    // would run again on every recomposition.
    OnLifecycleStartEvent {
        viewModel.onScreenStarted()
    }

    // Inside this block, leaderboardName, fieldError, isFieldShaking and hasValidationError
    // resolve against the UI state.
    with(state) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.leaderboard_create_step2),
                style = typography.title1.excludeFontPadding()
            )

            Spacer(modifier = Modifier.height(dp_32))

            Text(
                text = stringResource(R.string.leaderboard_input_title2),
                style = typography.title1SemiBold.excludeFontPadding()
            )

            Spacer(modifier = Modifier.height(dp_16))

            // Edits go to updateLeaderboardName and checks to leaderboardNameFieldValidator. The
            // Done key calls onEditTextKeyboardActionClicked. isFieldShaking is passed as
            // forceInvokeValidation, and input is capped at 50 characters.
            ShiftingOutlinedTextField(
                titleResId = R.string.leaderboards_input_name,
                text = leaderboardName,
                errorMessage = fieldError,
                imeAction = ImeAction.Done,
                keyboardActions = KeyboardActions(
                    onDone = {
                        viewModel.onEditTextKeyboardActionClicked()
                    }
                ),
                capitalization = KeyboardCapitalization.Sentences,
                maxLength = 50,
                forceInvokeValidation = isFieldShaking,
                onTextChange = viewModel::updateLeaderboardName,
                validator = viewModel::leaderboardNameFieldValidator
            )

            Spacer(modifier = Modifier.height(dp_16))
            Spacer(modifier = Modifier.weight(1f))

            // isEnabled is the negation of hasValidationError, so a state reporting a validation
            // error passes false.
            ContinueAndNotNowButtons(
                isEnabled = !hasValidationError,
                onContinueButtonClicked = viewModel::onContinueButtonClicked,
                onNotNowButtonClicked = viewModel::onNotNowButtonClicked
            )
        }
    }
}

@PreviewDefault
@Composable
private fun CreateLeaderboardNameScreen_Preview() {
    // Renders the screen against previewCreateLeaderboardViewModel for the IDE preview.
    return CreateLeaderboardNameScreen(previewCreateLeaderboardViewModel)
}
