/*
 * Shows the email step of either sign-up or sign-in, with the title, subtitle and footer link
 * chosen by the AuthConfiguration passed in. The view model owns the state (email, loading flag
 * and error message) as a flow, which the screen collects. Every edit, submit, back press and
 * redirect goes to the view model as a call. Validation runs locally through emailIsValid: it
 * enables the continue button and decides whether the keyboard Done action submits. A saved
 * canShowError flag controls when the text field may show its validation error, and error messages
 * from the state appear in a feedback box at the bottom center.
 */
package com.selnetor.feature_onboarding.ui.registration

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import com.selnetor.core_localization.R
import com.selnetor.core_utils.compose.other.ColumnWithNoOverscroll
import com.selnetor.core_utils.compose.other.ErrorFeedback
import com.selnetor.core_utils.compose.other.ErrorFeedbackBox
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
import com.selnetor.core_utils.compose.utils.dp_8
import com.selnetor.core_utils.storage.auth_with_email.AuthConfiguration
import com.selnetor.core_utils.utils.emailIsValid
import com.selnetor.feature_onboarding.ui.components.AlreadyUsingApp
import com.selnetor.feature_onboarding.ui.components.ContinueButton
import com.selnetor.feature_onboarding.ui.components.NewToSelnetor
import com.selnetor.feature_onboarding.viewmodels.AuthWithEmailViewModel
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The view model comes from Koin with the configuration passed as a parameter, so callers can also
 * pass their own instance.
 */
@Composable
fun AuthWithEmailScreen(
    authConfiguration: AuthConfiguration,
    viewModel: AuthWithEmailViewModel = koinViewModel { parametersOf(authConfiguration) }
) {
    // Collecting the flow here makes every emission from the view model recompose the screen,
    // which keeps the text, loading flag and error message current.
    val state = viewModel.state.collectAsState()

    // The holder is keyed on the state's email, so it is rebuilt whenever the view model emits a
    // new email. Because onTextChange never writes to it directly, typed text only appears after
    // updateEmail has updated the state.
    val email = rememberSaveable(state.value.email) { mutableStateOf(state.value.email) }
    // This flag starts false and goes back to false on every edit, so the field shows its error
    // only after a submit attempt, never while the user is still typing.
    var canShowError by rememberSaveable { mutableStateOf(false) }

    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current

    // Both when expressions cover the two configurations with no else branch, so adding a
    // configuration fails to compile until it gets its own strings.
    val title = when (authConfiguration) {
        AuthConfiguration.SIGN_UP -> R.string.general_button_sign_up_email
        AuthConfiguration.SIGN_IN -> R.string.Log_in_email_title
    }

    val subTitle = when (authConfiguration) {
        AuthConfiguration.SIGN_UP -> R.string.create_account_email_sign_up_subtitle
        AuthConfiguration.SIGN_IN -> R.string.Log_in_email_subtitle
    }

    VioletBackgroundBox {
        Column(
            Modifier
                .fillMaxSize()
                .padding(start = dp_16, end = dp_16),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Toolbar(onClick = viewModel::onBackButtonClicked)

            // This weighted spacer and the one after the form split the leftover height equally,
            // which centers the form between the toolbar and the footer.
            Spacer(modifier = Modifier.weight(1f))

            Spacer(modifier = Modifier.height(dp_24))

            ColumnWithNoOverscroll(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(id = title),
                    style = typography.subtitle1,
                    textAlign = TextAlign.Center
                )

                Spacer(
                    modifier = Modifier.height(dp_8)
                )

                Text(
                    text = stringResource(id = subTitle),
                    style = typography.title1,
                    textAlign = TextAlign.Center
                )

                Spacer(
                    modifier = Modifier.height(dp_40)
                )

                // The field gets the validator and the canShowError flag; whether it shows
                // errorMessageResId depends on both.
                ShiftingOutlinedTextField(
                    text = email.value,
                    onTextChange = {
                        canShowError = false
                        viewModel.updateEmail(it)
                    },
                    titleResId = R.string.input_placeholder_email_address,
                    errorMessageResId = R.string.error_feedback_17,
                    validator = ::emailIsValid,
                    canShowError = canShowError,
                    keyboardType = KeyboardType.Email,
                    imeAction = ImeAction.Done,
                    keyboardActions = KeyboardActions(onDone = {
                        if (email.value.isNotEmpty()) {
                            // Pressing Done on an empty field hides the keyboard without showing
                            // an error. A partial entry such as "a@" shows the error but is not
                            // submitted.
                            canShowError = true
                        }
                        keyboardController?.hide()
                        focusManager.clearFocus()
                        if (emailIsValid(email.value)) {
                            // Only an address that passes emailIsValid is sent to the view model
                            // from the keyboard path.
                            viewModel.onDoneButtonClicked()
                        }
                    })
                )

                Spacer(modifier = Modifier.height(dp_16))

                ContinueButton(
                    modifier = Modifier.fillMaxWidth(),
                    isEnabled = emailIsValid(email.value),
                    isLoading = state.value.isLoading,
                    gradientDisabled = blueHazeColor
                ) {
                    // The button is enabled only when emailIsValid accepts the text, so this
                    // handler submits without checking again. It always turns on error display
                    // before hiding the keyboard and clearing focus.
                    canShowError = true
                    keyboardController?.hide()
                    focusManager.clearFocus()
                    viewModel.onDoneButtonClicked()
                }
            }
            Spacer(modifier = Modifier.weight(1f))

            Spacer(
                modifier = Modifier.height(dp_24)
            )

            // The footer links to the other flow: sign-in offers sign-up, and sign-up offers
            // sign-in.
            when (authConfiguration) {
                AuthConfiguration.SIGN_IN -> {
                    NewToSelnetor { viewModel.redirectToSignUpScreen() }
                }

                AuthConfiguration.SIGN_UP -> {
                    AlreadyUsingApp { viewModel.redirectToSignInScreen() }
                }
            }

            Spacer(
                modifier = Modifier.height(dp_40)
            )
        }
        // Whatever errorMessage the state holds is shown here, bottom-centered with 16dp of bottom
        // padding.
        ErrorFeedbackBox(Modifier.padding(bottom = dp_16), Alignment.BottomCenter) {
            ErrorFeedback(errorMessage = state.value.errorMessage)
        }
    }
}

@PreviewDefault
@Composable
private fun EntryWithEmailScreenPreview() {
    // The preview passes only the configuration, so the view model comes from the default
    // koinViewModel argument.
    AuthWithEmailScreen(AuthConfiguration.SIGN_IN)
}
