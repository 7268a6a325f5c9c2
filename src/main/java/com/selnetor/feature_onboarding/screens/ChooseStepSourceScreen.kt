/*
 * Shows the onboarding screen where the user picks a step source from a dropdown and confirms it.
 * Pressing confirm first runs the permission check for the chosen source, then the confirm
 * callback, and only after that decides whether to move on. Google Fit moves on at once. FitBit
 * moves on only when stored credentials exist. Any other source stays on the screen.
 */
package com.selnetor.feature_onboarding.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.selnetor.core_step_sources.compose_components.StepSourcesDropDownMenuForAuthScreen
import com.selnetor.core_step_sources.compose_components.checkPermissionsForChosenStepSource
import com.selnetor.core_step_sources.data.ChosenStepSourceState
import com.selnetor.core_step_sources.data.ConfirmationStepSource
import com.selnetor.core_step_sources.data.StepSources
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.utils.dp_12
import com.selnetor.core_utils.compose.utils.dp_24
import com.selnetor.feature_fit_bit.utils.CredentialsStorage
import com.selnetor.feature_onboarding.R
import com.selnetor.feature_onboarding.components.ConfirmButton
import com.selnetor.feature_onboarding.components.ShowTitleWithSubtitleText
import com.selnetor.feature_onboarding.data.ConfigurationSteps
import com.selnetor.feature_onboarding.data.getEmptyConfigViewModel
import com.selnetor.feature_onboarding.screens.registration_screens.PhoneAuthColumnContainer
import androidx.navigation.NavController

@Composable
fun ChooseStepSourceScreen(
    stepSourceState: ChosenStepSourceState,
    callbacks: ConfirmationStepSource,
    afterConfirmStepSourceAction: () -> Unit
) {
    // The context is read here during composition because a CompositionLocal cannot be read inside
    // the non-composable click lambdas below, which still need it.
    val context = LocalContext.current
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        // The weight makes the container fill the height the button leaves free, so the confirm
        // button sits at the bottom.
        PhoneAuthColumnContainer(modifier = Modifier.weight(1f)) {
            ShowTitleWithSubtitleText(
                stringResource(id = R.string.onboarding_stepsource_title),
                stringResource(id = R.string.onboarding_stepsource_text),
                dp_12
            )
            Spacer(modifier = Modifier.height(dp_24))
            // The same callbacks object acts as the chooser here and as the confirmer below.
            StepSourcesDropDownMenuForAuthScreen(
                currentStepSource = stepSourceState.stepSource,
                stepSourceChooser = callbacks
            )
        }

        ConfirmButton {
            // The source is read at click time, so the latest selection is the one checked and
            // confirmed.
            checkPermissionsForChosenStepSource(context, stepSourceState.stepSource) {
                callbacks.confirmChosenStepSource {
                    // Sources other than Google Fit and FitBit take the empty branch, so no action
                    // runs.
                    when (stepSourceState.stepSource) {
                        StepSources.GoogleFit -> afterConfirmStepSourceAction()
                        StepSources.FitBit -> {
                            // FitBit needs stored credentials before moving on
                            val credentialsResult = CredentialsStorage.get(context).value
                            // The stored value is read once rather than observed, so a null result
                            // leaves the user here.
                            if (credentialsResult != null) {
                                afterConfirmStepSourceAction()
                            }
                        }
                        else -> {}
                    }
                }
            }
        }
    }
}

@PreviewDefault
@Composable
private fun ChooseStepSourceScreenPreview() {
    // The preview renders the whole configuration flow with an empty view model set to the
    // confirm-step-source step.
    ConfigurationStepsScreen(
        navController = NavController(LocalContext.current),
        vm = getEmptyConfigViewModel(ConfigurationSteps.CONFIRM_STEP_SOURCE)
    )
}
