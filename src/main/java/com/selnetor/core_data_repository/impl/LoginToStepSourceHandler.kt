/*
 * A callback taking a step source that asks the repository to emit its Google Fit subscribed
 * signal when this handler was built for Google Fit.
 */
package com.selnetor.core_data_repository.impl

import com.selnetor.core_step_sources.data.StepSourceEnum

internal class LoginToStepSourceHandler(
    private val stepSource: StepSourceEnum,
    private val repository: StepsDataRepositoryImpl
) : (StepSourceEnum) -> Unit {

    override fun invoke(sse: StepSourceEnum) {
        if (stepSource == StepSourceEnum.GoogleFit) {
            repository.emitGoogleFitSubscribed()
        }
    }
}
