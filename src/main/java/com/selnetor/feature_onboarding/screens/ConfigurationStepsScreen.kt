/*
 * Runs the onboarding configuration wizard in Compose. Three entry composables create a
 * ConfigurationViewModel through the factory with different flow flags and pass it to
 * ConfigurationStepsScreen. That screen collects the view model's state and, through
 * ConfigurationScreensManager, shows the page matching stepHolder.position. Moves forward and back
 * both go through vm.updateProgress; going past the last step opens the dashboard, and backing out
 * of the first step logs out and returns to authentication. The custom entry first replays
 * supplied answers into the view model so the wizard opens on the first unanswered step.
 */
package com.selnetor.feature_onboarding.screens

import android.Manifest
import android.os.Build
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController

import com.selnetor.core_languages.regions.ChosenRegionState
import com.selnetor.core_languages.regions.ConfirmationRegion
import com.selnetor.core_languages.regions.Region
import com.selnetor.core_navigation.directions.AuthenticationDirections
import com.selnetor.core_navigation.directions.OnboardingDirections
import com.selnetor.core_step_sources.data.ChosenStepSourceState
import com.selnetor.core_step_sources.data.ConfirmationStepSource
import com.selnetor.core_step_sources.data.StepSources
import com.selnetor.core_utils.compose.other.ErrorFeedback
import com.selnetor.core_utils.compose.other.ErrorFeedbackBox
import com.selnetor.core_utils.compose.other.OverlayWithSpinner
import com.selnetor.core_utils.compose.other.rememberLambda
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.VioletBackgroundBox
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.feature_google_fit.utils.PermissionsHandler
import com.selnetor.feature_onboarding.components.ConfigurationStepsToolbar
import com.selnetor.feature_onboarding.data.ConfigurationState
import com.selnetor.feature_onboarding.data.ConfigurationSteps
import com.selnetor.feature_onboarding.data.ConfigurationSteps.A_GOOD_EXPERIENCE
import com.selnetor.feature_onboarding.data.ConfigurationSteps.CONFIRM_REGION
import com.selnetor.feature_onboarding.data.ConfigurationSteps.CONFIRM_STEP_SOURCE
import com.selnetor.feature_onboarding.data.ConfigurationSteps.NEVER_MISS_A_DEAL
import com.selnetor.feature_onboarding.data.ConfigurationStepsPreviewDataProvider
import com.selnetor.feature_onboarding.data.getEmptyConfigViewModel
import com.selnetor.feature_onboarding.viewmodels.ConfigurationViewModel
import com.selnetor.feature_onboarding.viewmodels.getConfigurationViewModelProviderFactory

/**
 * Entry after account sign-in: the SMS flag is false and canChooseRegion comes from the caller;
 * viewModel() reuses an existing instance for the current owner, so these factory flags apply only
 * when the model is first created.
 */
@Composable
fun ConfigurationStepsScreenFromAccountAuth(
    navController: NavController,
    canChooseRegion: Boolean,
    model: ConfigurationViewModel = viewModel(
        factory = getConfigurationViewModelProviderFactory(
            context = LocalContext.current,
            isUserOnSmsAuthFlow = false,
            canChooseRegion = canChooseRegion
        )
    )
) {
    ConfigurationStepsScreen(
        navController = navController,
        vm = model
    )
}

/**
 * Entry after phone sign-in: the SMS flag is true and region choice is always disabled.
 */
@Composable
fun ConfigurationStepsScreenFromPhoneAuth(
    navController: NavController,
    model: ConfigurationViewModel = viewModel(
        factory = getConfigurationViewModelProviderFactory(
            context = LocalContext.current,
            isUserOnSmsAuthFlow = true,
            canChooseRegion = false
        )
    )
) {
    ConfigurationStepsScreen(
        navController = navController,
        vm = model
    )
}

/**
 * canChooseRegion is true only when isUserOnSmsAuthFlow and isRegionConfirmed are both exactly
 * false; a null in either gives false.
 */
@Composable
fun ConfigurationStepsScreenCustom(
    navController: NavController,
    isUserOnSmsAuthFlow: Boolean?,
    region: Region?,
    isRegionConfirmed: Boolean?,
    stepSource: StepSources?,
    useNotifications: Boolean?,
    isActivityPermissionsRequested: Boolean?,
    model: ConfigurationViewModel = viewModel(
        factory = getConfigurationViewModelProviderFactory(
            context = LocalContext.current,
            isUserOnSmsAuthFlow = isUserOnSmsAuthFlow,
            canChooseRegion = isUserOnSmsAuthFlow == false && isRegionConfirmed == false
        )
    ),
) {
    // Keyed on Unit, so the replay runs once when this enters composition; later changes to the
    // parameters are not applied again.
    LaunchedEffect(Unit) {
        val steps = configureStateFromCustomInit(
            vm = model,
            region = region,
            stepSource = stepSource,
            useNotifications = useNotifications,
            isActivityPermissionsRequested = isActivityPermissionsRequested,
            isUserOnSmsAuthFlow = isUserOnSmsAuthFlow
        )
        // For example, with the SMS flag false, a region and a step source given and
        // useNotifications null, the wizard starts at NEVER_MISS_A_DEAL.
        model.updateProgress(steps)
    }
    ConfigurationStepsScreen(
        navController = navController,
        vm = model
    )
}

// Applies the given values to the view model and returns the first step that still lacks one.
private fun configureStateFromCustomInit(
    vm: ConfigurationViewModel,
    region: Region?,
    stepSource: StepSources?,
    useNotifications: Boolean?,
    isActivityPermissionsRequested: Boolean?,
    isUserOnSmsAuthFlow: Boolean?
): ConfigurationSteps {
    // The region is checked only when the flag is exactly false; with true or null, the region
    // value is ignored and checking starts at the step source.
    if (isUserOnSmsAuthFlow == false) {
        region ?: return CONFIRM_REGION
        vm.setChosenRegion(region)
    }
    stepSource ?: return CONFIRM_STEP_SOURCE
    vm.setChosenStepSource(stepSource)
    useNotifications ?: return NEVER_MISS_A_DEAL
    vm.setUseNotifications(useNotifications)
    // Both outcomes of this check return A_GOOD_EXPERIENCE, so fully answered input still opens on
    // the permission step.
    isActivityPermissionsRequested ?: return A_GOOD_EXPERIENCE
    return A_GOOD_EXPERIENCE
}

@Composable
fun ConfigurationStepsScreen(
    navController: NavController,
    vm: ConfigurationViewModel
) {
    // The lambdas below read uiState.value when they are invoked, so they act on the current step
    // rather than the one present when they were created.
    val uiState = vm.state.collectAsState()
    val context = LocalContext.current

    val onGoNext: () -> Unit = rememberLambda {
        if (!uiState.value.stepHolder.isLastStep()) {
            uiState.value.stepHolder.getNextStep<ConfigurationSteps>()?.let {
                vm.updateProgress(it)
            }
        } else {
            // popUpTo(0) pops the existing back stack entries, so back from the dashboard does not
            // return into onboarding.
            navController.navigate(AuthenticationDirections.dashboard.destination) {
                popUpTo(0)
            }
        }
    }

    val onGoBack: () -> Unit = rememberLambda {
        if (uiState.value.stepHolder.isFirstStep()) {
            // Backing out of the first step signs the user out before authentication is shown
            // again with the stack cleared.
            vm.logout(context)
            navController.navigate(OnboardingDirections.authentication.destination) {
                popUpTo(0)
            }
        } else {
            uiState.value.stepHolder.getPreviousStep<ConfigurationSteps>()?.let {
                vm.updateProgress(it)
            }
        }
    }

    // Always enabled, so system back takes the same path as the toolbar arrow instead of simply
    // popping the screen.
    BackHandler(true, onGoBack)

    VioletBackgroundBox {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = dp_16, top = 0.dp, end = dp_16, bottom = dp_16),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            ConfigurationStepsToolbar(onGoBack)

            ConfigurationScreensManager(
                model = vm,
                state = uiState,
                moveToNextStep = onGoNext
            )
        }

        ErrorFeedbackBox {
            // The whole state object is passed as the feedback source.
            ErrorFeedback(feedBackState = uiState.value)
        }

        // The loading overlay is shown only on the step source page; isLoading is ignored on the
        // other steps.
        if (uiState.value.stepHolder.position == CONFIRM_STEP_SOURCE) {
            OverlayWithSpinner(isLoading = uiState.value.isLoading)
        }
    }
}

@Composable
private fun ConfigurationScreensManager(
    model: ConfigurationViewModel,
    state: State<ConfigurationState>,
    moveToNextStep: () -> Unit
) {
    val context = LocalContext.current

    // The casts rely on ConfigurationState implementing ChosenRegionState and
    // ChosenStepSourceState, and on the view model implementing both confirmation interfaces;
    // otherwise they throw ClassCastException.
    when (state.value.stepHolder.position) {
        CONFIRM_REGION -> {
            // remember keyed on moveToNextStep builds a new wrapper only when that callback
            // changes.
            ChooseRegionScreen(
                chosenRegionState = state.value as ChosenRegionState,
                callbacks = model as ConfirmationRegion,
                isRegionsUpdated = state.value.isRegionsUpdated,
                afterConfirmationRegionAction = remember(moveToNextStep) { { moveToNextStep() } }
            )
        }
        CONFIRM_STEP_SOURCE -> {
            ChooseStepSourceScreen(
                stepSourceState = state.value as ChosenStepSourceState,
                callbacks = model as ConfirmationStepSource,
                afterConfirmStepSourceAction = remember(moveToNextStep) { { moveToNextStep() } }
            )
        }
        NEVER_MISS_A_DEAL -> {
            NotifyMeScreen(
                onNotifyMeClick = remember(model, moveToNextStep) {
                    {
                        // The user's answer is stored before advancing, so the next step and a
                        // later restore both see it.
                        model.setUseNotifications(true)
                        moveToNextStep()
                    }
                },
                onRemindMeLaterClick = remember(model, moveToNextStep) {
                    {
                        model.setUseNotifications(false)
                        moveToNextStep()
                    }
                }
            )
        }
        A_GOOD_EXPERIENCE -> {
            GrantPermissionsScreen {
                // The request is recorded before asking for the permission, so it is marked even
                // when the system dialog is not shown.
                model.setIsActivityPermissionsRequested()
                // ACTIVITY_RECOGNITION is a runtime permission only from API 29 (Q), so on older
                // devices nothing is requested.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                    !PermissionsHandler.permissionApproved(context, Manifest.permission.ACTIVITY_RECOGNITION)
                ) {
                    // The request uses code 1, and its result is not awaited here.
                    PermissionsHandler.requestRuntimePermissions(context, Manifest.permission.ACTIVITY_RECOGNITION, 1)
                }
                // Advances immediately instead of waiting for the permission result.
                moveToNextStep()
            }
        }
        else -> {}
    }
}

@PreviewDefault
@Composable
private fun ConfirmStepsPreview(@PreviewParameter(ConfigurationStepsPreviewDataProvider::class) steps: ConfigurationSteps) {
    // Renders each step supplied by the preview provider with an empty view model and a
    // NavController that is not attached to any graph.
    ConfigurationStepsScreen(
        navController = NavController(LocalContext.current),
        vm = getEmptyConfigViewModel(steps)
    )
}
