/*
 * Renders the screen where the user types the SMS confirmation code and sends their actions to
 * PhoneAuthViewModel. The phone number, the typed code and the loading flag are read from uiState
 * on each recomposition. Each typed character moves focus between fields and is then stored
 * through setVerificationCodeCharAt. Continue hands off to
 * navigateToNextIfConfirmationCodeIsValid. The resend button requests a new code, and the bottom
 * link returns to phone entry by changing the progress step. A preview builds an empty view model
 * at the CONFIRM_CODE step.
 */
package com.selnetor.feature_onboarding.screens.registration_screens.phone_auth

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController

import com.selnetor.core_utils.analytics_utils.AnalyticsEventsReportProvider
import com.selnetor.core_utils.compose.buttons.LoadingButton
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.title1
import com.selnetor.core_utils.compose.theme.typography
import com.selnetor.core_utils.compose.utils.dp_12
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_40
import com.selnetor.core_utils.utils.findActivity
import com.selnetor.feature_onboarding.R
import com.selnetor.feature_onboarding.components.ContinueButton
import com.selnetor.feature_onboarding.components.MoveToDirection
import com.selnetor.feature_onboarding.components.ResendCodeButtonWithTimer
import com.selnetor.feature_onboarding.components.ShowTitleWithSubtitleText
import com.selnetor.feature_onboarding.components.SmsCodeInputForm
import com.selnetor.feature_onboarding.data.PhoneAuthState
import com.selnetor.feature_onboarding.data.PhoneAuthSteps
import com.selnetor.feature_onboarding.data.getPhoneAuthViewModelEmpty
import com.selnetor.feature_onboarding.screens.registration_screens.PhoneAuthColumnContainer
import com.selnetor.feature_onboarding.screens.registration_screens.navigateToNextIfConfirmationCodeIsValid
import com.selnetor.feature_onboarding.screens.registration_screens.mainContainerModifier
import com.selnetor.feature_onboarding.utils.smsCodeIsValid
import com.selnetor.feature_onboarding.viewmodels.PhoneAuthViewModel

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import timber.log.Timber

@Composable
fun EnterSmsCodeContent(
    navController: NavController,
    vm: PhoneAuthViewModel,
    uiState: State<PhoneAuthState>,
) {
    // Joins the region prefix and the number with one space, so a prefix "+1" and a number
    // "5551234" give "+1 5551234" for the subtitle text.
    val phoneNumberCodeWasSentTo =
        uiState.value.run { chosenRegion.prefixPhoneNumber + " " + phoneNumber }

    val focusManager = LocalFocusManager.current
    val context = LocalContext.current
    // Null when the activity does not implement AnalyticsEventsReportProvider, and then every
    // analytics call below is skipped through the safe call.
    val reporter = (context.findActivity() as? AnalyticsEventsReportProvider)?.eventsReporter
    // Resolved here because stringResource is composable and cannot be called inside the onClick
    // lambda that needs the message.
    val invalidCodeErrorMessage = stringResource(id = R.string.error_feedback_27)

    val scope = rememberCoroutineScope()
    val scrollState = rememberScrollState()

    PhoneAuthColumnContainer(state = scrollState) {
        ShowTitleWithSubtitleText(
            stringResource(id = R.string.onboarding_log_in_sms_title_2),
            stringResource(id = R.string.onboarding_log_in_sms_text, phoneNumberCodeWasSentTo),
            dp_12
        )
        
        Spacer(Modifier.height(dp_40))

        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            SmsCodeInputForm(
                uiState.value.smsCodeInput,
                {
                    // Logs at warning level the scroll extent at the moment focus is gained.
                    Timber.w("Focus gained = ${scrollState.maxValue}")
                    // Scroll to the bottom shortly after an input field gains focus
                    scope.launch {
                        // scrollState.maxValue is read after this 400 ms pause, not when focus
                        // arrived, so the scroll uses the extent the layout has by then.
                        delay(400)
                        scrollState.animateScrollTo(scrollState.maxValue)
                    }
                }
            ) { index, sign, moveTo ->
                when (moveTo) {
                    MoveToDirection.NEXT -> {
                        // A whitespace character leaves focus where it is, but it is still stored
                        // by the call after the when.
                        if (!sign.isWhitespace())
                            // Index 3 is treated as the last field, so focus is dropped instead of
                            // moving right past it.
                            if (index == 3) focusManager.clearFocus()
                            else focusManager.moveFocus(FocusDirection.Right)
                    }
                    // Directions other than NEXT and BACK change no focus, but the character is
                    // still stored.
                    MoveToDirection.BACK -> focusManager.moveFocus(FocusDirection.Left)
                    else -> {
                    }
                }
                // Runs after the focus handling for every direction, so the view model sees each
                // change, including whitespace.
                vm.setVerificationCodeCharAt(index, sign)
            }
        }

        Spacer(Modifier.height(dp_40))

        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // While a request is in flight, a loading indicator replaces Continue, so it cannot be
            // pressed again.
            if (uiState.value.isLoading) {
                LoadingButton()
            } else {
                // Enabled only while smsCodeIsValid accepts the current input. The click does no
                // checks itself and defers to the shared navigation helper.
                ContinueButton(
                    isEnabled = uiState.value.smsCodeInput.smsCodeIsValid(),
                    onClick = {
                        navigateToNextIfConfirmationCodeIsValid(
                            navController,
                            vm,
                            uiState,
                            invalidCodeErrorMessage
                        )
                    }
                )
            }

            Spacer(Modifier.height(dp_12))

            // The view model also serves as the countdown timer, so the resend timer's state lives
            // outside this composable.
            ResendCodeButtonWithTimer(
                isEnableStart = true,
                countDownTimer = vm,
                uiState = uiState
            ) {
                reporter?.sendEvent_login_screen_resend_code_btn_click()
                // The lambda given to sendVerificationCode clears the stored code and the focus.
                // When it runs is decided by the view model.
                vm.sendVerificationCode { vm.clearVerificationCode(); focusManager.clearFocus() }
            }
        }

        Spacer(Modifier.height(dp_16))
        Text(
            text = stringResource(id = R.string.onboarding_log_in_sms_link),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .clickable {
                    reporter?.sendEvent_login_screen_change_phone_btn_click()
                    // Goes back by changing the view model's progress step rather than by calling
                    // navController.
                    vm.updateProgress(PhoneAuthSteps.ENTER_PHONE)
                },
            style = typography.title1
        )
    }
}

@PreviewDefault
@Composable
private fun EnterSmsCodeContentPreview() {
    val vm = getPhoneAuthViewModelEmpty(PhoneAuthSteps.CONFIRM_CODE)
    // Collecting the view model's state flow gives the same State shape the real caller passes in.
    val uiState = vm.state.collectAsState()
    Box(modifier = mainContainerModifier, contentAlignment = Alignment.TopStart) {
        // The NavController here is built directly from the preview context, so only the layout is
        // exercised.
        EnterSmsCodeContent(navController = NavController(LocalContext.current), vm, uiState)
    }
}
