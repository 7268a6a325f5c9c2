/*
 * Converts back stack arguments into inputs for the custom configuration flow: the region code
 * picks the SingInManager variant and whether a region is asked for, the region-confirmed value
 * sets enableCustomSteps, and the notifications value feeds skipIntro, falling back to false,
 * while reaching the screen still nullable.
 */
package com.selnetor.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selnetor.core_navigation.directions.fromBoolNull
import com.selnetor.core_navigation.directions.fromStrNull
import com.selnetor.core_utils.utils.isFalse
import com.selnetor.feature_onboarding.data.SingInManager
import com.selnetor.feature_onboarding.ui.configuration.ConfigurationStepsScreenCustom
import com.selnetor.feature_onboarding.viewmodels.getConfigurationViewModel

internal class CustomConfigurationEntry(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        val unprocessedRegionCode = backStackEntry.arguments?.getString("regionCode")
        val regionCode = unprocessedRegionCode.fromStrNull()

        val unprocessedRegionConfirmed = backStackEntry.arguments?.getString("regionConfirmed")
        val regionConfirmed = unprocessedRegionConfirmed.fromStrNull()

        // Unlike the other inputs, which are read as strings, this one is read as a real boolean
        // and defaults to false.
        val stepSourceConfirmed: Boolean = backStackEntry.arguments?.getBoolean("stepSourceConfirmed", false) ?: false

        val unprocessedUseNotifications = backStackEntry.arguments?.getString("useNotifications")
        val useNotifications = unprocessedUseNotifications.fromBoolNull()

        // Both the manager and shouldChooseRegion test regionCode.isNullOrBlank(): null or blank
        // gives LogInWithChoosingRegion with true, any other code gives Default with false, so the
        // two stay in step.
        val vm = getConfigurationViewModel(
            enableCustomSteps = regionConfirmed.fromBoolNull().isFalse(),
            skipIntro = useNotifications ?: false,
            singInManager = if (regionCode.isNullOrBlank()) SingInManager.LogInWithChoosingRegion else SingInManager.Default
        )

        ConfigurationStepsScreenCustom(
            navController = navController,
            shouldChooseRegion = regionCode.isNullOrBlank(),
            isStepSourceChoiceConfirmed = stepSourceConfirmed,
            useNotifications = useNotifications,
            viewModel = vm
        )
    }
}
