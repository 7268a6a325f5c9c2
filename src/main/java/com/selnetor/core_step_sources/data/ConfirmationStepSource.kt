/*
 * Adds confirming the chosen step source, with a callback run afterward.
 */
package com.selnetor.core_step_sources.data

interface ConfirmationStepSource : StepSourceChooser {
    fun confirmChosenStepSource(endAction: () -> Unit)
}
