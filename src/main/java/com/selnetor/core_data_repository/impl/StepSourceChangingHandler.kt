/*
 * On a step source change, cancels and drops the repository's steps emitter job if the new source,
 * mapped to its database form, differs from the observed one.
 */
package com.selnetor.core_data_repository.impl

import com.selnetor.core_data_repository.data.mapper.mapToStepSourcesDB
import com.selnetor.core_step_sources.data.StepSourceEnum

internal class StepSourceChangingHandler(
    private val repository: StepsDataRepositoryImpl
) {

    suspend operator fun invoke(sse: StepSourceEnum?) {
        // A null source is also passed through the mapper, so its mapped value decides the
        // comparison.
        if (sse.mapToStepSourcesDB() != repository.observingDBStepSource) {
            //Source differs from the observed one, stop emitting its steps
            repository.stepsEmitterJob?.cancel()
            repository.stepsEmitterJob = null
        }
    }
}
