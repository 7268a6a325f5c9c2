/*
 * Pairs the step source being left and the one requested with the options that go with that
 * switch.
 */
package com.selnetor.feature_settings.screens

import com.selnetor.core_step_sources.data.StepSources
import com.selnetor.core_step_sources.manager.Options

data class TriedToChangeStepSource(
    val fromStepSource: StepSources,
    val toStepSource: StepSources,
    val options: List<Options>
)
