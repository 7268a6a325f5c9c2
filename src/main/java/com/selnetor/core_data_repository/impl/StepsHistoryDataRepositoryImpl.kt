/*
 * Serves the step history for a time range by first emitting what Room holds for it and then,
 * unless skipped, fetching it from the network interactor and emitting that result as well. A
 * successful network result is written back to Room and sets an expiry 60 seconds ahead for that
 * exact range in the in-memory `cachedDataTTL` list, which lives as long as this instance. The
 * network call is skipped only while that expiry has not passed and today's phone step count
 * equals today's stored entry.
 */
package com.selnetor.core_data_repository.impl

import com.selnetor.core_apollo.data.Step
import com.selnetor.core_apollo.domain.StepHistoryInteractor
import com.selnetor.core_data_repository.data.CachedDataTimeToLive
import com.selnetor.core_data_repository.data.mapper.mapToRoomEntity
import com.selnetor.core_data_repository.data.mapper.mapToStepsHistoryEntityList
import com.selnetor.core_data_repository.repository.StepsDataRepository
import com.selnetor.core_data_repository.repository.StepsHistoryDataRepository
import com.selnetor.core_database.data.entities.StepsHistoryEntity
import com.selnetor.core_database.data.repository.StepsHistoryRoomDataSource
import com.selnetor.core_utils.date_time.addSeconds
import com.selnetor.core_utils.date_time.setDayStartTime
import com.selnetor.core_utils.utils.Result
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class StepsHistoryDataRepositoryImpl(
    private val stepsDataRepository: StepsDataRepository,
    private val stepsHistoryRoomDataSource: StepsHistoryRoomDataSource,
    private val stepHistoryInteractor: StepHistoryInteractor
) : StepsHistoryDataRepository{

    private val cachedDataTTL: MutableList<CachedDataTimeToLive<Pair<Date, Date>>> = mutableListOf()

    override suspend fun getStepsHistory(startDate: Long, endDate: Long): Flow<Result<List<Step>>> {
        return flow {
            val nowDate = Date()
            val fromDate = Date(startDate)
            // `endDate` is treated as exclusive: for example, `endDate` 1000 gives `toDate` 999
            // ms. The same inclusive end is used for the Room query, the cache key and the network
            // request.
            val toDate = Date(endDate - 1)
            val stepsHistoryFromDB = stepsHistoryRoomDataSource.getStepsHistory(fromDate, toDate)
            emit(Result.Success(stepsHistoryFromDB.mapToStepsHistoryEntityList()))

            // Both ends must equal the key exactly, so overlapping or shifted ranges get separate
            // expiry entries.
            val dataTTL = cachedDataTTL.find {
                it.key.first == fromDate && it.key.second == toDate
            }
            // Returning here leaves the Room emission as the only value emitted. A missing or
            // expired entry, or a changed count for today, falls through to the network.
            if (dataTTL?.liveUntil?.after(nowDate) == true && isTodaysStepsUnchanged(stepsHistoryFromDB)){
                return@flow
            }

            val result = stepHistoryInteractor.getStepHistory(startDate, endDate - 1)
            if (result is Result.Success){
                // The expiry is counted from `nowDate`, taken when collection started, not from
                // when the response arrived.
                val dataTTLDate = nowDate.addSeconds(CACHED_DATA_TTL)
                if (dataTTL != null){
                    dataTTL.liveUntil = dataTTLDate
                } else {
                    cachedDataTTL.add(CachedDataTimeToLive(Pair(fromDate, toDate), dataTTLDate))
                }
                stepsHistoryRoomDataSource.insertAll(result.value.mapToRoomEntity())
            }
            // A failed result is still emitted after the Room data. It leaves the expiry
            // untouched, so the next call tries the network again.
            emit(result)
        }
    }

    /* Compares today's step count stored on the phone with the tracked amount
    * of today's entry in the stored history; a missing value counts as 0 */
    private suspend fun isTodaysStepsUnchanged(stepsHistoryFromDB: List<StepsHistoryEntity>): Boolean{
        val todayWith00HoursTime = Date().setDayStartTime().time
        val todaysStepsPhone = stepsDataRepository.getStepsForToday()?.stepsAmount ?: 0
        // The first entry whose start or end falls on today's calendar day is used. If there is no
        // such entry and no phone value, 0 equals 0 and the result is true.
        val todaysStepsNetwork = stepsHistoryFromDB.firstOrNull {
            it.startDate.setDayStartTime().time == todayWith00HoursTime
                    || it.endDate.setDayStartTime().time == todayWith00HoursTime
        }?.trackedAmount ?: 0
        return (todaysStepsPhone == todaysStepsNetwork)
    }

    companion object{
        /**
         * Number of seconds, passed to `addSeconds`.
         */
        const val CACHED_DATA_TTL = 60
    }
}
