/*
 * Defines how to check authorization, set the step source and switch it; switching takes options
 * and reports success through a boolean callback.
 */
package com.selnetor.core_step_sources.data

import com.selnetor.core_step_sources.manager.Options

interface StepSourceChooser {
    fun isStepSourceAuthorized(): Boolean
    fun setChosenStepSource(stepSource: StepSources)
    fun tryChangeStepSourceTo(stepSource: StepSources, options: List<Options>, endAction: (Boolean) -> Unit)
    fun isStepSourceAuthorized(stepSource: StepSources): Boolean
}
