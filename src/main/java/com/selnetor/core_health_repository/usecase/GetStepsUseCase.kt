/*
 * Turns the step results of a HealthRepository built on the given context into plain totals. Each
 * query starts its own coroutine on Dispatchers.IO and returns a Deferred that the caller awaits.
 * The repository hands back one Deferred result per source. A Failure or Nothing result adds zero.
 * Adding, removing and checking sources are passed straight to the repository.
 */
package com.selnetor.core_health_repository.usecase

import android.content.Context
import com.selnetor.core_health_repository.base.AbstractBaseHealthSource
import com.selnetor.core_health_repository.data.SourceType
import com.selnetor.core_health_repository.data.StepsData
import com.selnetor.core_health_repository.domain.HealthRepository
import com.selnetor.core_utils.utils.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class GetStepsUseCase(context: Context) {

    private val repository = HealthRepository(context)

    /**
     * Get daily steps from all sources
     */
    suspend fun getDailyStepsAsync(
        date: Long? = null,
        sourceType: SourceType<*>? = null
    ): Deferred<Int> = CoroutineScope(Dispatchers.IO).async {
        // Waits for every source at once and sums only the successes, so results of 120 steps, a
        // Failure and 30 steps give 150.
        return@async repository.getDailySteps(date, sourceType).awaitAll().map {
            return@map when (it) {
                is Result.Failure, is Result.Nothing -> 0
                is Result.Success -> {
                    it.value.stepsAmount
                }
            }
        }.sum()
    }

    /**
     * Get steps for date range
     */
    suspend fun getStepsForDateRangeAsync(
        startDate: Long = 1,
        endDate: Long = 1,
        sourceType: SourceType<*>
    ): Deferred<Map<Long, Int>> = CoroutineScope(Dispatchers.IO).async {
        // Keyed by createdAt, so entries from different sources that share a createdAt are added
        // together, e.g. 100 and 50 give 150.
        val steps = mutableMapOf<Long, Int>()
        repository.getStepsForDateRange(startDate, endDate, sourceType).forEach {
            // Awaited one at a time in list order; a Failure or Nothing leaves the map unchanged.
            when (val result = it.await()) {
                is Result.Failure, is Result.Nothing -> {}
                is Result.Success -> {
                    result.value.forEach {
                        val createdAt = it.createdAt
                        val value = steps[createdAt] ?: 0
                        steps[createdAt] = value + it.stepsAmount
                    }
                }
            }
        }
        // The map is empty when no source succeeds or when no successful source has entries.
        return@async steps
    }

    // Sources adding and removing

    /**
     * Add source
     *
     * @param source source for adding
     * @return result of operation
     */
    suspend fun addSource(source: AbstractBaseHealthSource) = repository.addSource(source)

    /**
     * Remove source
     *
     * @param source source for removing
     * @return result of operation
     */
    fun removeSource(source: AbstractBaseHealthSource) = repository.removeSource(source)

    fun sourceExists(source: AbstractBaseHealthSource) = repository.sourceExists(source)

    fun sourceExists(sourceType: SourceType<*>) = repository.sourceExists(sourceType)
}
