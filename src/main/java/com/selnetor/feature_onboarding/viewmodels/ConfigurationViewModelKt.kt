/*
 * Resolves a ConfigurationViewModel through Koin inside a composable, turning the two flags into a
 * step list and passing it with the sign-in manager as definition parameters.
 */
@file:JvmName("ConfigurationViewModelKt")

package com.selnetor.feature_onboarding.viewmodels

import androidx.compose.runtime.Composable

import com.selnetor.feature_onboarding.data.ConfigurationSteps
import com.selnetor.feature_onboarding.data.SingInManager

import org.koin.androidx.compose.getViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun getConfigurationViewModel(
    enableCustomSteps: Boolean,
    skipIntro: Boolean,
    singInManager: SingInManager = SingInManager.Default
): ConfigurationViewModel {
    // skipIntro is inverted before the call, so skipIntro = true passes false as the second
    // argument.
    val configurationSteps = ConfigurationSteps.generateCustomSteps(
        enableCustomSteps,
        !skipIntro
    )
    return getViewModel(
        parameters = {
            parametersOf(
                configurationSteps,
                singInManager
            )
        }
    )
}
