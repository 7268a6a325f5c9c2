/*
 * Exposes daily data as a state flow of wrapped results, with execQuery as a separate suspend call
 * that takes and returns nothing.
 */
package com.selnetor.core_data_repository.repository

import com.selnetor.core_apollo.data.DailyData
import com.selnetor.core_utils.utils.Result as BaseResult
import kotlinx.coroutines.flow.StateFlow

interface DailyDataRepository {
    suspend fun getDailyDataState(): StateFlow<BaseResult<DailyData>>
    suspend fun execQuery()
}
