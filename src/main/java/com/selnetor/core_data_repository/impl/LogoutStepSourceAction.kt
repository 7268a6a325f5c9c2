/*
 * Logs the given step source out through the repository's data source, then clears the
 * repository's backend-and-database sync job reference.
 */
package com.selnetor.core_data_repository.impl

import com.selnetor.core_step_sources.data.StepSourceEnum

internal class LogoutStepSourceAction(
    private val repository: StepsDataRepositoryImpl,
    private val stepSource: StepSourceEnum
) {

    suspend operator fun invoke() {
        repository.stepDataSource.logoutStepSource(stepSource)
        repository.syncStepsBackendAndDBJob = null
    }
}
