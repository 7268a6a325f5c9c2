/*
 * Lets the user enter an email address and submit it, using an InputEmailConfiguration that
 * supplies the title and subtitle and is passed to the view model when the screen starts and on
 * submit. Typed text goes to viewModel.updateEmail, and the field shows the local email value,
 * which is reset from state.newEmail whenever that value changes. The user can submit with the
 * Continue button or the keyboard Done action. Each route hides the keyboard, clears focus and
 * calls onContinueButtonClicked, but Done submits only when checkIfEmailIsValid passes. The local
 * canShowError flag controls the field's inline error, and state.errorMessage feeds the feedback
 * box at the bottom.
 */
package com.selnetor.feature_settings.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import com.selnetor.core_localization.R
import com.selnetor.core_utils.compose.buttons.ContinueButton
import com.selnetor.core_utils.compose.other.ColumnWithNoOverscroll
import com.selnetor.core_utils.compose.other.ErrorFeedback
import com.selnetor.core_utils.compose.other.ErrorFeedbackBox
import com.selnetor.core_utils.compose.other.OnLifecycleStartEvent
import com.selnetor.core_utils.compose.other.OverlayWithSpinnerOrContent
import com.selnetor.core_utils.compose.other.Toolbar
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.textfields.ShiftingOutlinedTextField
import com.selnetor.core_utils.compose.theme.VioletBackgroundBox
import com.selnetor.core_utils.compose.theme.blueHazeColor
import com.selnetor.core_utils.compose.theme.title1
import com.selnetor.core_utils.compose.theme.typography
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_24
import com.selnetor.core_utils.compose.utils.dp_40
import com.selnetor.core_utils.compose.utils.dp_50
import com.selnetor.core_utils.compose.utils.dp_70
import com.selnetor.core_utils.compose.utils.dp_8
import com.selnetor.core_utils.utils.emailIsValid
import com.selnetor.feature_settings.data.InputEmailConfiguration
import com.selnetor.feature_settings.viewmodels.InputEmailAddressViewModel
import org.koin.androidx.compose.koinViewModel

@Composable
fun InputEmailAddressScreen(
    inputEmailConfiguration: InputEmailConfiguration,
    viewModel: InputEmailAddressViewModel = koinViewModel(),
) {
    // Collected as Compose state, so each new emission from the view model recomposes the screen.
    val state by viewModel.state.collectAsState()
    // Keying rememberSaveable on state.newEmail resets email to the new view-model value whenever
    // that value changes. onTextChange never assigns email itself, so the field text follows the
    // view model.
    var email by rememberSaveable(state.newEmail) { mutableStateOf(state.newEmail) }
    // Kept across configuration changes. It is cleared on every keystroke and set again only on
    // submit, so the inline error is not shown while the user is still typing.
    var canShowError by rememberSaveable { mutableStateOf(false) }

    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current

    // Hands the configuration to the view model from the lifecycle start callback, so
    // onScreenStarted can run again each time the screen starts.
    OnLifecycleStartEvent { viewModel.onScreenStarted(inputEmailConfiguration) }
    VioletBackgroundBox {
        // While state.isLoading is true, a spinner overlay takes the place of the form.
        OverlayWithSpinnerOrContent(state.isLoading, dp_50, true) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = dp_16, end = dp_16),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Toolbar(
                    onClick = viewModel::onBackButtonClicked,
                )
                // This weighted spacer and the one below the form share the leftover height
                // equally, which keeps the title block centred. The fixed spacers after each one
                // keep a minimum gap when there is little room.
                Spacer(
                    modifier = Modifier.weight(1f),
                )
                Spacer(modifier = Modifier.height(dp_24))
                ColumnWithNoOverscroll(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = stringResource(inputEmailConfiguration.title),
                        textAlign = TextAlign.Center,
                        style = typography.subtitle1,
                    )
                    Spacer(modifier = Modifier.height(dp_8))
                    Text(
                        text = stringResource(inputEmailConfiguration.subTitle),
                        textAlign = TextAlign.Center,
                        style = typography.title1,
                    )
                    Spacer(modifier = Modifier.height(dp_40))
                    // The Done action raises the error flag only for non-empty text, so pressing
                    // Done on an empty field shows no error. It then submits only if the view
                    // model reports a valid email, unlike the Continue button, which does not
                    // check at click time.
                    val keyboardActions = KeyboardActions(
                        onDone = {
                            if (email.isNotEmpty()) {
                                canShowError = true
                            }
                            keyboardController?.hide()
                            focusManager.clearFocus()
                            if (viewModel.checkIfEmailIsValid()) {
                                viewModel.onContinueButtonClicked(inputEmailConfiguration)
                            }
                        }
                    )
                    // The field is given emailIsValid as its validator and shows error_feedback_17
                    // only when canShowError is true.
                    ShiftingOutlinedTextField(
                        titleResId = R.string.input_placeholder_email_address,
                        text = email,
                        errorMessageResId = R.string.error_feedback_17,
                        keyboardType = KeyboardType.Email,
                        imeAction = ImeAction.Done,
                        keyboardActions = keyboardActions,
                        validator = ::emailIsValid,
                        onTextChange = {
                            canShowError = false
                            viewModel.updateEmail(it)
                        },
                        canShowError = canShowError,
                    )
                }
                Spacer(
                    modifier = Modifier.weight(1f),
                )
                Spacer(modifier = Modifier.height(dp_70))
                // isEnabled calls checkIfEmailIsValid again on every recomposition, so the button
                // turns on or off as state updates arrive.
                ContinueButton(
                    modifier = Modifier.fillMaxWidth(),
                    isEnabled = viewModel.checkIfEmailIsValid(),
                    isLoading = state.isContinueButtonLoading,
                    gradientDisabled = blueHazeColor,
                ) {
                    // Unlike the Done action, this always raises the error flag, even when the
                    // field is empty.
                    canShowError = true
                    keyboardController?.hide()
                    focusManager.clearFocus()
                    viewModel.onContinueButtonClicked(inputEmailConfiguration)
                }
                Spacer(modifier = Modifier.height(dp_40))
            }
        }
        // Placed after the main content, aligned to the bottom centre and lifted by 16 dp of
        // padding, it shows state.errorMessage below the form.
        ErrorFeedbackBox(
            modifier = Modifier.padding(
                bottom = dp_16,
            ),
            contentAlignment = Alignment.BottomCenter,
        ) {
            ErrorFeedback(state.errorMessage)
        }
    }
}

/** PREVIEWS **/

@PreviewDefault
@Composable
private fun InputEmailAddressScreenPreview() {
    // The preview uses the Add.Settings configuration and keeps the default Koin-provided view
    // model.
    InputEmailAddressScreen(InputEmailConfiguration.Add.Settings)
}
