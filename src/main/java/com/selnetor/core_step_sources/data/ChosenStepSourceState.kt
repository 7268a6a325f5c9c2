/*
 * Exposes the currently chosen step source to whoever reads it.
 */
package com.selnetor.core_step_sources.data

interface ChosenStepSourceState {
    fun getStepSource(): StepSources
}
