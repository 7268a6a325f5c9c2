/*
 * Holds a requested step-source switch, where the source being left may be null.
 */
package com.selnetor.feature_settings.viewmodels

import com.selnetor.core_step_sources.data.StepSourceEnum

data class TriedToChangeStepSource(
    val fromStepSource: StepSourceEnum?,
    val toStepSource: StepSourceEnum
)
