/*
 * Drives the onboarding configuration flow in Compose, showing one sub-screen per step from the
 * ConfigurationViewModel state. ConfigurationStepsScreen collects that state and builds a forward
 * callback and a back callback from the step holder. The forward callback goes to the dashboard
 * after the last step and otherwise asks the view model for the next step. The back callback, at
 * the region step, logs out and returns to a sign-in or sign-up route chosen by the sign-in
 * manager. ConfigurationScreensManager picks the sub-screen for the current position, and the
 * custom entry point first sets the starting step.
 */
package com.selnetor.feature_onboarding.ui.configuration

import android.Manifest
import android.os.Build
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import com.selnetor.core_navigation.directions.AuthenticationDirections
import com.selnetor.core_navigation.directions.OnboardingDirections
import com.selnetor.core_utils.compose.other.ErrorFeedback
import com.selnetor.core_utils.compose.other.ErrorFeedbackBox
import com.selnetor.core_utils.compose.other.OverlayWithSpinner
import com.selnetor.core_utils.compose.other.rememberLambda
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.VioletBackgroundBox
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.feature_onboarding.data.ConfigurationState
import com.selnetor.feature_onboarding.data.ConfigurationSteps
import com.selnetor.feature_onboarding.data.ConfigurationSteps.Companion.showButtonBack
import com.selnetor.feature_onboarding.data.ConfigurationStepsPreviewDataProvider
import com.selnetor.feature_onboarding.data.SingInManager
import com.selnetor.feature_onboarding.data.getEmptyConfigViewModel
import com.selnetor.feature_onboarding.ui.components.ConfigurationStepsToolbar
import com.selnetor.feature_onboarding.viewmodels.ConfigurationViewModel
import androidx.compose.ui.tooling.preview.PreviewParameter
import timber.log.Timber

/**
 * Passes its arguments straight to ConfigurationStepsScreen, so it behaves exactly like the shared
 * screen.
 */
@Composable
fun ConfigurationStepsScreenFromAccountAuth(
    navController: NavController,
    viewModel: ConfigurationViewModel,
) = ConfigurationStepsScreen(navController, viewModel)

@Composable
fun ConfigurationStepsScreenFromPhoneAuth(
    navController: NavController,
    viewModel: ConfigurationViewModel,
) = ConfigurationStepsScreen(navController, viewModel)

@Composable
fun ConfigurationStepsScreenCustom(
    navController: NavController,
    shouldChooseRegion: Boolean,
    isStepSourceChoiceConfirmed: Boolean,
    useNotifications: Boolean?,
    viewModel: ConfigurationViewModel,
) {
    // Keyed on Unit, so this runs once when the screen enters composition and recomposition does
    // not reset progress; until it finishes, the view model's existing position is shown.
    LaunchedEffect(Unit) {
        val steps = configureStateFromCustomInit(shouldChooseRegion, isStepSourceChoiceConfirmed, useNotifications)
        viewModel.updateProgress(steps)
    }

    ConfigurationStepsScreen(navController, viewModel)
}

/**
 * Returns the first unfinished step in the order region, step source, notifications; for example
 * shouldChooseRegion false and isStepSourceChoiceConfirmed false gives CONFIRM_STEP_SOURCE.
 */
private fun configureStateFromCustomInit(
    shouldChooseRegion: Boolean,
    isStepSourceChoiceConfirmed: Boolean,
    useNotifications: Boolean?,
): ConfigurationSteps {
    if (shouldChooseRegion) {
        return ConfigurationSteps.CONFIRM_REGION
    }

    if (!isStepSourceChoiceConfirmed) {
        return ConfigurationSteps.CONFIRM_STEP_SOURCE
    }

    // Every remaining case, with useNotifications null, false or true, ends on NEVER_MISS_A_DEAL.
    if (useNotifications != true) {
        return ConfigurationSteps.NEVER_MISS_A_DEAL
    }

    return ConfigurationSteps.NEVER_MISS_A_DEAL
}


@Composable
fun ConfigurationStepsScreen(
    navController: NavController,
    vm: ConfigurationViewModel,
) {
    // The callbacks below read state.value when they are invoked, so they act on the step that is
    // current then, not on the one at composition.
    val state = vm.state.collectAsState()
    val context = LocalContext.current

    val onGoNext: () -> Unit = rememberLambda {
        if (state.value.stepHolder.isLastStep()) {
            // popUpTo(0) keeps the onboarding screens from staying beneath the dashboard on the
            // back stack.
            navController.navigate(AuthenticationDirections.dashboard.destination) {
                popUpTo(0)
            }
        } else {
            // A null next step leaves progress unchanged.
            state.value.stepHolder.getNextStep()?.let { vm.updateProgress(it) }
        }
    }

    val onGoBack: () -> Unit = rememberLambda {
        when {
            state.value.stepHolder.isFirstStep() -> {
                when (state.value.stepHolder.position) {
                    // Only the region step leaves the flow on back; other first steps ignore it.
                    ConfigurationSteps.CONFIRM_REGION -> {
                        // The session is ended before navigating away, so the sign-in and sign-up
                        // screens start logged out.
                        vm.logout(context)
                        when (state.value.singInManager) {
                            is SingInManager.SignUpWith.Email -> {
                                // popBackStack returns false when the email sign-up screen is not
                                // on the stack, and the code then opens account sign-up with a
                                // cleared stack.
                                if (!navController.popBackStack(OnboardingDirections.signUpWithEmail.destination, false)) {
                                    navController.navigate(OnboardingDirections.signUpAccount.destination) { popUpTo(0) }
                                }
                            }

                            is SingInManager.Default,
                            is SingInManager.LogInWithChoosingRegion,
                            -> navController.navigate(OnboardingDirections.signInAccount.destination) { popUpTo(0) }

                            else -> navController.navigate(OnboardingDirections.signUpAccount.destination) { popUpTo(0) }
                        }
                    }

                    else -> Unit
                }
            }

            // Going back from the step source choice is not allowed
            state.value.stepHolder.position == ConfigurationSteps.CONFIRM_STEP_SOURCE -> Unit

            else -> state.value.stepHolder.getPreviousStep()?.let { vm.updateProgress(it) }
        }
    }

    // Always enabled, so the system back gesture goes through the same rules as the toolbar arrow.
    BackHandler(true, onGoBack)

    VioletBackgroundBox {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = dp_16, end = dp_16, bottom = dp_16)
        ) {
            // The toolbar, and with it the on-screen back button, appears only for steps that
            // showButtonBack allows.
            if (state.value.stepHolder.showButtonBack()) {
                ConfigurationStepsToolbar(onGoBack)
            }

            ConfigurationScreensManager(vm, state, onGoNext)
        }

        ErrorFeedbackBox { ErrorFeedback(state.value) }

        // The loading overlay is limited to the step-source step, so isLoading shows no spinner on
        // other steps.
        if (state.value.stepHolder.position == ConfigurationSteps.CONFIRM_STEP_SOURCE) {
            OverlayWithSpinner(state.value.isLoading)
        }
    }
}


@Composable
private fun ConfigurationScreensManager(
    model: ConfigurationViewModel,
    state: State<ConfigurationState>,
    moveToNextStep: () -> Unit,
) {
    // Positions without a branch render nothing.
    when (state.value.stepHolder.position) {
        ConfigurationSteps.CONFIRM_STEP_SOURCE -> {
            // Called from the composition body, so it runs again on every recomposition of this
            // branch.
            model.onScreenPresented(ConfigurationSteps.CONFIRM_STEP_SOURCE)
            ChooseStepSourceScreen(state.value.stepSource, model, moveToNextStep)
        }

        ConfigurationSteps.CONFIRM_REGION -> ChooseRegionScreen(
            model,
            state.value.areRegionsUpdated,
            moveToNextStep
        )

        ConfigurationSteps.NEVER_MISS_A_DEAL -> {
            Timber.tag("SelnetorFeatureFlag").d("ConfigurationSteps")
            model.setShouldShowNotificationsInOnboarding()

            // When the flag is off, the notification step is skipped by advancing right away
            // during composition.
            if (model.notificationScreenFeatureFlagValue) {
                // The result callback ignores whether permission was granted and advances in
                // either case.
                val launcher = rememberLauncherForActivityResult(
                    contract = ActivityResultContracts.RequestPermission(),
                ) {
                    moveToNextStep()
                }

                NotifyMeScreen(
                    onScreenStarted = model::onScreenStarted,
                    onNotifyMeClick = {
                        model.onNotifyMeClicked()
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
                        } else {
                            moveToNextStep()
                        }
                    },
                    onRemindMeLaterClick = {
                        model.onRemindMeLaterClicked()
                        moveToNextStep()
                    }
                )
            } else {
                moveToNextStep()
            }
        }

        else -> Unit
    }
}


/**
 * Renders the screen once for each step from the preview provider, using a bare NavController and
 * an empty view model.
 */
@PreviewDefault
@Composable
private fun ConfirmStepsPreview(
    @PreviewParameter(ConfigurationStepsPreviewDataProvider::class) steps: ConfigurationSteps,
) {
    ConfigurationStepsScreen(
        navController = NavController(LocalContext.current),
        vm = getEmptyConfigViewModel(steps),
    )
}
