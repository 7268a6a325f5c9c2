/*
 * Records an attempted step-source switch in state as a TriedToChangeStepSource pair.
 */
package com.selnetor.feature_settings.viewmodels

import com.selnetor.core_step_sources.data.StepSourceEnum

import kotlinx.coroutines.flow.update

fun IntegrationViewModelImpl.markChangeStepSource(
    fromStepSource: StepSourceEnum,
    toStepSource: StepSourceEnum,
) {
    // update applies the copy atomically and re-runs it if state changes concurrently.
    state.update {
        it.copy(
            isTriedToChangeStepSource = TriedToChangeStepSource(fromStepSource, toStepSource)
        )
    }
}
