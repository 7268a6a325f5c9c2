/*
 * Bundles everything the configuration flow shows: the step holder, user language, chosen and
 * allowed regions, step source, singInManager, and the loading, error and regions-updated flags.
 * It implements the shared region, loadable and error state interfaces.
 */
package com.selnetor.feature_onboarding.data

import com.selnetor.core_languages.regions.ChosenRegionState
import com.selnetor.core_languages.regions.LoadCountriesState
import com.selnetor.core_languages.regions.Region
import com.selnetor.core_step_sources.data.StepSourceEnum
import com.selnetor.core_utils.utils.ErrorFlowState
import com.selnetor.core_utils.utils.LoadableState

data class ConfigurationState(
    val stepHolder: StepHolder<ConfigurationSteps>,
    val userLanguage: String?,
    override val chosenRegion: Region?,
    override val allowedRegions: List<Region>,
    val stepSource: StepSourceEnum,
    val singInManager: SingInManager,
    override val isLoading: Boolean,
    override val errorMessage: String?,
    override val areRegionsUpdated: Boolean
) : ChosenRegionState, LoadCountriesState, LoadableState, ErrorFlowState {
    companion object {
        /**
         * Builds the starting state around a given step holder: no language or region, an empty
         * region list, the first declared StepSourceEnum constant, SingInManager.Default, and all
         * flags cleared or false.
         */
        fun default(stepHolder: StepHolder<ConfigurationSteps>) = ConfigurationState(
            stepHolder = stepHolder,
            userLanguage = null,
            chosenRegion = null,
            allowedRegions = listOf(),
            stepSource = StepSourceEnum.values().first(),
            singInManager = SingInManager.Default,
            isLoading = false,
            errorMessage = null,
            areRegionsUpdated = false
        )
    }
}
