/*
 * Renders the phone-number step of phone authentication and starts sending the verification code.
 * The composable reads every field from the `PhoneAuthState` passed in, and sends edits straight
 * to `PhoneAuthViewModel.updatePhoneNumber`. Both the keyboard submit and the continue button run
 * one shared handler. That handler checks the number and stops the timer. It then calls
 * `sendVerificationCode`, whose callback clears the old code and moves the flow to `CONFIRM_CODE`.
 * A preview shows the content with an empty view model.
 */
package com.selnetor.feature_onboarding.screens.registration_screens.phone_auth

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.selnetor.core_utils.analytics_utils.AnalyticsEventsReportProvider
import com.selnetor.core_utils.compose.buttons.LoadingButton
import com.selnetor.core_utils.compose.other.rememberLambda
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.utils.dp_12
import com.selnetor.core_utils.compose.utils.dp_30
import com.selnetor.core_utils.utils.findActivity
import com.selnetor.feature_onboarding.R
import com.selnetor.feature_onboarding.components.ContinueButton
import com.selnetor.feature_onboarding.components.OutlinedPhoneField
import com.selnetor.feature_onboarding.components.ShowTitleWithSubtitleText
import com.selnetor.feature_onboarding.data.PhoneAuthState
import com.selnetor.feature_onboarding.data.PhoneAuthSteps
import com.selnetor.feature_onboarding.data.getPhoneAuthViewModelEmpty
import com.selnetor.feature_onboarding.screens.registration_screens.mainContainerModifier
import com.selnetor.feature_onboarding.screens.registration_screens.PhoneAuthColumnContainer
import com.selnetor.feature_onboarding.utils.phoneNumberIsValid
import com.selnetor.feature_onboarding.viewmodels.PhoneAuthViewModel

@Composable
fun EnterPhoneNumberContent(vm: PhoneAuthViewModel, uiState: State<PhoneAuthState>) {

    // `reporter` is null when the hosting activity does not implement
    // `AnalyticsEventsReportProvider`, so every analytics call below uses `?.` and the screen
    // still works without one.
    val activity = LocalContext.current.findActivity()
    val provider = activity as? AnalyticsEventsReportProvider
    val reporter = provider?.eventsReporter

    // The lambda reads `uiState.value` only when it is invoked, so it always sees the number typed
    // at click time rather than the value from when it was created.
    val onContinueClick: () -> Unit = rememberLambda {
        val phone = uiState.value.phoneNumber
        // An invalid number makes the click a no-op; this check is needed because `onSubmitClick`
        // from the field can fire even while the button is disabled.
        if (phone.phoneNumberIsValid()) {
            reporter?.sendEvent_login_screen_submit_button_click()
            vm.stopTimer()
            // The callback runs in the order clear old code, report the send, then switch to
            // `CONFIRM_CODE`.
            vm.sendVerificationCode {
                vm.clearVerificationCode()
                reporter?.sendEvent_phone_verification_code_send()
                vm.updateProgress(PhoneAuthSteps.CONFIRM_CODE)
            }
        }
    }

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // A weight with `fill = true` lets the container take all spare height, pushing the spacer
        // and button to the bottom.
        PhoneAuthColumnContainer(modifier = Modifier.weight(1f, true)) {

            ShowTitleWithSubtitleText(
                stringResource(R.string.onboarding_log_in_sms_title_1),
                stringResource(R.string.onboarding_log_in_text),
                dp_12
            )

            Spacer(modifier = Modifier.height(dp_30))

            OutlinedPhoneField(
                phone = uiState.value.phoneNumber,
                region = uiState.value.chosenRegion,
                onPhoneNumberChange = vm::updatePhoneNumber,
                onSubmitClick = onContinueClick
            )

        }

        Spacer(modifier = Modifier.height(dp_12))


        // While loading, `LoadingButton` replaces `ContinueButton`, so no second submit can be
        // clicked.
        if (uiState.value.isLoading) LoadingButton()
        else ContinueButton(
            btnEnable = uiState.value.phoneNumber.phoneNumberIsValid(),
            onClick = onContinueClick
        )
    }

}

@PreviewDefault
@Composable
private fun EnterPhoneNumberContentPreview() {
    // The preview builds an empty view model at the `ENTER_PHONE` step and collects its state
    // flow.
    val vmEmpty = getPhoneAuthViewModelEmpty(PhoneAuthSteps.ENTER_PHONE)
    val uiState = vmEmpty.state.collectAsState()

    Box(
        modifier = mainContainerModifier,
        contentAlignment = Alignment.TopStart
    ) {
        EnterPhoneNumberContent(
            vm = vmEmpty,
            uiState = uiState
        )
    }
}
