/*
 * Returns a flow of wrapped step lists for a range given by two Long bounds, startDate and
 * endDate.
 */
package com.selnetor.core_data_repository.repository

import com.selnetor.core_apollo.data.Step
import com.selnetor.core_utils.utils.Result as BaseResult
import kotlinx.coroutines.flow.Flow

interface StepsHistoryDataRepository {
    suspend fun getStepsHistory(startDate: Long, endDate: Long): Flow<BaseResult<List<Step>>>
}
