/*
 * Gives the repository layer its daily data by handing every call straight to DailyDataInteractor:
 * the interactor's own StateFlow is returned as is, and execQuery simply asks the interactor to
 * run its query.
 */
package com.selnetor.core_data_repository.impl

import com.selnetor.core_apollo.data.DailyData
import com.selnetor.core_apollo.domain.DailyDataInteractor
import com.selnetor.core_data_repository.repository.DailyDataRepository
import com.selnetor.core_utils.utils.Result
import kotlinx.coroutines.flow.StateFlow

class DailyDataRepositoryImpl(
    private val dailyDataInteractor: DailyDataInteractor
) : DailyDataRepository {
    override suspend fun getDailyDataState(): StateFlow<Result<DailyData>> {
        return dailyDataInteractor.state
    }

    override suspend fun execQuery() {
        dailyDataInteractor.execQuery()
    }
}
