/*
 * Shows the e-mail verification step, where the user enters a six-digit code sent to the given
 * address. A CheckYourEmailViewModel from Koin owns the data: the screen reads the code, loading
 * flag, attempt count, resend countdown and error message from its state flow and sends every user
 * action back to it. The only local state is whether the code field may show its validation error.
 * The code is confirmed either by the keyboard's Done action or by the confirm button.
 */
package com.selnetor.feature_onboarding.ui.registration

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign

import com.selnetor.core_localization.R
import com.selnetor.core_utils.compose.other.DidntRecieveEmail
import com.selnetor.core_utils.compose.other.ColumnWithNoOverscroll
import com.selnetor.core_utils.compose.other.ErrorFeedback
import com.selnetor.core_utils.compose.other.ErrorFeedbackBox
import com.selnetor.core_utils.compose.other.OnLifecycleCreateEvent
import com.selnetor.core_utils.compose.other.OnLifecycleStartEvent
import com.selnetor.core_utils.compose.other.Toolbar
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.textfields.ShiftingOutlinedTextField
import com.selnetor.core_utils.compose.theme.VioletBackgroundBox
import com.selnetor.core_utils.compose.theme.blueHazeColor
import com.selnetor.core_utils.compose.theme.typography
import com.selnetor.core_utils.compose.theme.title1
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_24
import com.selnetor.core_utils.compose.utils.dp_40
import com.selnetor.core_utils.compose.utils.dp_8
import com.selnetor.core_utils.storage.auth_with_email.AuthConfiguration
import com.selnetor.core_utils.utils.digitCodeValid
import com.selnetor.feature_onboarding.ui.components.ConfirmButton
import com.selnetor.feature_onboarding.viewmodels.CheckYourEmailViewModel

import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
internal fun CheckYourEmailScreen(
    digitCode: String,
    email: String,
    authConfiguration: AuthConfiguration
) {
    // The parameters reach the view model's factory only when it is first created; on
    // recomposition the existing instance is returned, so changed arguments do not reach it
    // through this call.
    val viewModel: CheckYourEmailViewModel = koinViewModel {
        parametersOf(digitCode, email, authConfiguration)
    }
    val state by viewModel.state.collectAsState()
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current

    val subTitle = stringResource(id = R.string.create_account_email_check_subtitle, email)
    // indexOf finds the first occurrence, so only the first copy of the e-mail in the formatted
    // text is bolded; with an empty e-mail, as in the preview, start and end are both 0 and the
    // span covers nothing.
    val start = subTitle.indexOf(email)
    val end = start + email.length
    // The e-mail inside the subtitle is shown in bold
    val spanStyles = listOf(
        AnnotatedString.Range(SpanStyle(fontWeight = FontWeight.Bold), start, end)
    )

    // rememberSaveable keeps this flag across configuration changes. Done (with a non-empty code)
    // and the confirm button set it to true, and every edit sets it back to false, so the error
    // shows only after a confirm attempt and goes away as soon as the user types again.
    var canShowError by rememberSaveable { mutableStateOf(false) }

    // The view model receives the same three values from this create-event hook as well as from
    // the factory parameters above.
    OnLifecycleCreateEvent {
        viewModel.onScreenCreatedByParams(digitCode, email, authConfiguration)
    }
    OnLifecycleStartEvent {
        viewModel.onScreenStarted()
    }

    VioletBackgroundBox {

        Column(Modifier
            .fillMaxSize()
            .padding(start = dp_16, end = dp_16),
            horizontalAlignment = Alignment.CenterHorizontally) {

            Toolbar(onClick = viewModel::onBackButtonClicked)

            // This flexible spacer and the one after the form split the free height equally, which
            // keeps the title, field and button centred between the toolbar and the resend area.
            Spacer(modifier = Modifier.weight(1f))
            Spacer(modifier = Modifier.height(dp_24))


            ColumnWithNoOverscroll(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(
                    text = stringResource(id = R.string.create_account_email_check_title),
                    style = typography.subtitle1,
                    textAlign = TextAlign.Center,
                )

                Spacer(modifier = Modifier.height(dp_8))

                Text(
                    text = AnnotatedString(subTitle, spanStyles),
                    style = typography.title1,
                    textAlign = TextAlign.Center,
                )

                Spacer(modifier = Modifier.height(dp_40))

                // Pressing Done on an empty field only hides the keyboard and clears focus without
                // flagging an error; it confirms only when the code passes digitCodeValid, the
                // same check that enables the button.
                val onDone: KeyboardActions = KeyboardActions(onDone = {
                    if (state.digitCode.isNotEmpty()) canShowError = true
                    keyboardController?.hide()
                    focusManager.clearFocus()
                    if (digitCodeValid(state.digitCode)) viewModel.onConfirmClicked()
                })

                // The field shows state.digitCode, and edits go to the view model, which updates
                // that state. The view model therefore stays the only holder of the code, and
                // maxLength keeps the typed input to six characters.
                ShiftingOutlinedTextField(
                    titleResId = R.string.input_placeholder_code,
                    text = state.digitCode,
                    canShowError = canShowError,
                    errorMessageResId = R.string.input_error_digit_code,
                    onTextChange = { newValue ->
                        viewModel.updateDigitCode(newValue)
                        canShowError = false
                    },
                    validator = ::digitCodeValid,
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Done,
                    maxLength = 6,
                    keyboardActions = onDone
                )

                Spacer(modifier = Modifier.height(dp_16))

                // The button is enabled only for a valid code, so its click handler confirms
                // without checking the code again, unlike the Done action.
                ConfirmButton(
                    modifier = Modifier.fillMaxWidth(),
                    isEnabled = digitCodeValid(state.digitCode),
                    isLoading = state.isLoading,
                    gradientDisabled = blueHazeColor
                ) {
                    keyboardController?.hide()
                    focusManager.clearFocus()
                    // The flag is set before confirming so that the field can show its error as
                    // soon as the state changes.
                    canShowError = true
                    viewModel.onConfirmClicked()
                }

            }
            Spacer(Modifier.weight(1f))

            Spacer(Modifier.height(dp_24))

            // Resend and contact clicks go straight to the view model; the attempt count and
            // countdown shown here come from the same state flow.
            DidntRecieveEmail(
                numberOfAttempts = state.numberOfAttempts,
                resendCountdown = state.resendCountdown,
                onContactUsClicked = viewModel::onContactUsClicked,
                onResendEmailClicked = viewModel::onResendEmailClicked,
            )

            Spacer(Modifier.height(dp_40))
        }

        // Any error message in the view model's state is shown here, placed at the bottom centre
        // with 16 dp of bottom padding.
        ErrorFeedbackBox(
            modifier = Modifier.padding(bottom = dp_16),
            contentAlignment = Alignment.BottomCenter
        ) {
            ErrorFeedback(errorMessage = state.errorMessage)
        }
    }

}

@[Composable PreviewDefault]
private fun CheckYourEmailScreenPreview() {
    // The empty code and e-mail keep the confirm button disabled and make the bold span empty.
    CheckYourEmailScreen("", "", AuthConfiguration.SIGN_IN)
}
