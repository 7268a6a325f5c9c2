/*
 * Shows a purple gradient button labelled for connecting a step source; tapping it opens the
 * integration settings destination.
 */
package com.selnetor.feature_dashboard.presentation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.selnetor.core_localization.R
import com.selnetor.core_navigation.directions.SettingsDirections
import com.selnetor.core_utils.compose.buttons.GradientButton
import com.selnetor.core_utils.compose.theme.gradientHorizontalPurpleToPurple

/**
 * Declared on AnimatedVisibilityScope, so it can only be called from inside animated visibility
 * content.
 */
@Composable
internal fun AnimatedVisibilityScope.ConnectStepSourceContent(
    navController: NavController,
) {
    GradientButton(
        text = stringResource(R.string.general_button_connect_stepsource),
        gradient = gradientHorizontalPurpleToPurple,
        onClick = {
            navController.navigate(SettingsDirections.integration.destination)
        }
    )
}
