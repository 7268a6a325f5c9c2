/*
 * Drives phone-number registration as a sequence of steps: choosing a region, entering the phone
 * number, and confirming the SMS code. The screen collects the view model's state, and the step
 * held in that state decides which content is shown. Back presses from the toolbar or the system
 * either go to the previous step or leave the flow. A top-level helper checks the entered code,
 * then swaps this screen in the back stack for the configuration screen that follows phone auth.
 */
package com.selnetor.feature_onboarding.screens.registration_screens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.selnetor.core_apollo.domain.GetAvailableCountriesInteractor
import com.selnetor.core_apollo.domain.PhoneAuthInteractor
import com.selnetor.core_apollo.domain.UpdateProfileInteractor
import com.selnetor.core_navigation.directions.OnboardingDirections
import com.selnetor.core_utils.compose.other.ErrorFeedback
import com.selnetor.core_utils.compose.other.ErrorFeedbackBox
import com.selnetor.core_utils.compose.other.rememberLambda
import com.selnetor.core_utils.compose.theme.VioletBackgroundBox
import com.selnetor.core_utils.storage.AuthProgressStorage
import com.selnetor.core_utils.storage.GeneralDataStorage
import com.selnetor.feature_onboarding.components.ConfigurationStepsToolbar
import com.selnetor.feature_onboarding.data.PhoneAuthState
import com.selnetor.feature_onboarding.data.PhoneAuthSteps
import com.selnetor.feature_onboarding.screens.ChooseRegionScreen
import com.selnetor.feature_onboarding.screens.registration_screens.phone_auth.EnterPhoneNumberContent
import com.selnetor.feature_onboarding.screens.registration_screens.phone_auth.EnterSmsCodeContent
import com.selnetor.feature_onboarding.utils.smsCodeIsValid
import com.selnetor.feature_onboarding.viewmodels.PhoneAuthViewModel
import com.selnetor.feature_onboarding.viewmodels.PhoneAuthViewModelProviderFactory

@Composable
fun RegistrationViaSmsScreen(
    navController: NavController,
    model: PhoneAuthViewModel = run {
        // The default model is built from the current context's interactors and storages.
        // viewModel only calls the factory when no instance exists yet for the owner, so
        // recomposition reuses the same model.
        val phoneAuthInteractor = PhoneAuthInteractor(LocalContext.current)
        val countriesInteractor = GetAvailableCountriesInteractor(LocalContext.current)
        val updateProfile = UpdateProfileInteractor(LocalContext.current)
        val progressStorage = AuthProgressStorage.get(LocalContext.current)
        val dataStorage = GeneralDataStorage.get(LocalContext.current)

        viewModel(
            factory = PhoneAuthViewModelProviderFactory(
                phoneAuthInteractor,
                countriesInteractor,
                updateProfile,
                progressStorage,
                dataStorage
            )
        )
    }
) {
    val state = model.state.collectAsState()

    // On the first step this clears the SMS-flow flag and pops this screen. Otherwise it moves to
    // the previous step, and it does nothing if that step is not a PhoneAuthSteps value.
    val onBackClick = rememberLambda {
        if (state.value.stepHolder.isFirstStep) {
            model.setIsOnSmsAuthFlow(false)
            navController.navigateUp()
        } else {
            (state.value.stepHolder.previousStep as? PhoneAuthSteps)?.let { model.updateProgress(it) }
        }
    }

    // Enabled unconditionally, so system back runs the same step logic as the toolbar arrow
    // instead of leaving the screen directly.
    BackHandler(true, onBackClick)

    VioletBackgroundBox {
        Box(mainContainerModifier) {
            Column(Modifier.fillMaxSize()) {
                ConfigurationStepsToolbar(onBackClick)

                PhoneAuthContentManager(
                    controller = navController,
                    model = model,
                    state = state
                )
            }

            // This is placed in the outer Box rather than the Column, so the error overlays the
            // step content, centred.
            ErrorFeedbackBox(modifier = Modifier.align(Alignment.Center)) {
                ErrorFeedback(state.value.errorMessage)
            }
        }
    }
}

@Composable
private fun PhoneAuthContentManager(
    controller: NavController,
    model: PhoneAuthViewModel,
    state: State<PhoneAuthState>
) {
    // Positions other than these three render nothing.
    when (state.value.stepHolder.position) {
        PhoneAuthSteps.CHOOSE_REGION -> {
            // Keyed on Unit, this runs once each time the region step enters composition.
            // Returning to this step launches it again, so loading is left to the model's own
            // if-not-loaded guard.
            LaunchedEffect(Unit) { model.loadCountriesIfNotLoaded() }

            ChooseRegionScreen(
                state.value,
                model,
                state.value.isRegionsUpdated,
                {
                    // The phone number is cleared before switching to the entry step.
                    model.clearPhoneNumber()
                    model.updateProgress(PhoneAuthSteps.ENTER_PHONE)
                }
            )
        }

        PhoneAuthSteps.ENTER_PHONE -> {
            EnterPhoneNumberContent(model, state)
        }

        PhoneAuthSteps.CONFIRM_CODE -> {
            EnterSmsCodeContent(controller, model, state)
        }

        else -> {}
    }
}

/**
 * Does nothing when smsCodeIsValid rejects the code, so no request is made and no error is shown.
 * errorMessage is shown only when confirmation fails.
 */
fun navigateToNextIfConfirmationCodeIsValid(
    navController: NavController,
    vm: PhoneAuthViewModel,
    uiState: State<PhoneAuthState>,
    errorMessage: String
) {
    if (smsCodeIsValid(vm.verificationCode)) {
        // Marks confirmation as loading before the asynchronous request starts.
        uiState.value.setConfirmCodeLoading(true)
        vm.confirmVerificationCode(
            {
                val destination = OnboardingDirections.configurationAfterPhoneAuth.destination
                // Popping first removes this screen, so pressing back on the next destination does
                // not return to code entry.
                navController.popBackStack()
                navController.navigate(destination)

                // The model state is invalidated only after navigation has been issued.
                vm.invalidateState()
            },
            { vm.showErrorMessage(errorMessage) }
        )
    }
}
