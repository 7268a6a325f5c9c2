/*
 * Shows a purple gradient button that, when tapped, opens the popup explaining why steps are not
 * visible, naming the active step source.
 */
package com.selnetor.feature_dashboard.presentation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import com.selnetor.core_localization.R
import com.selnetor.core_navigation.domain.PopUpManager
import com.selnetor.core_step_sources.data.StepSourceEnum
import com.selnetor.core_utils.compose.buttons.GradientButton
import com.selnetor.core_utils.compose.bottom_sheet.types.PopupType
import com.selnetor.core_utils.compose.theme.gradientHorizontalPurpleToPurple

@Composable
internal fun AnimatedVisibilityScope.NoStepsContent(
    popUpManager: PopUpManager,
    activeStepSourceState: State<StepSourceEnum?>,
) {
    // The state is read inside onClick, so the popup gets the source that is active at tap time;
    // with no active source the name passed is null.
    GradientButton(
        text = stringResource(R.string.general_button_no_steps),
        gradient = gradientHorizontalPurpleToPurple,
        onClick = {
            popUpManager.popUp(
                popupType = PopupType.WhyICantSeeMySteps(
                    activeStepSourceState.value?.name
                )
            )
        }
    )
}
