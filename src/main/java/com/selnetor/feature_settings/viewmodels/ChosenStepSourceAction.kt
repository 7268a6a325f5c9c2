/*
 * Returns a lambda that calls tryChangeStepSource with the given activity and both step sources
 * only when it is invoked.
 */
package com.selnetor.feature_settings.viewmodels

import android.app.Activity

import com.selnetor.core_step_sources.data.StepSourceEnum

fun IntegrationViewModelImpl.chosenStepSourceAction(
    activity: Activity,
    fromStepSource: StepSourceEnum,
    stepSource: StepSourceEnum,
): () -> Unit = {
    tryChangeStepSource(activity, fromStepSource, stepSource)
}
