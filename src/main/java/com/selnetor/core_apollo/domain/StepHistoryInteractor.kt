/*
 * Loads step history for a range given in epoch milliseconds and turns each returned day into a
 * Step whose dates are moved into the device timezone. The longs become Date values and join
 * timezone.id from BaseInteractor in GetStepHistoryInput. The query runs through apiClient inside
 * tryCatch, and toResult picks the branch that gets mapped.
 */
package com.selnetor.core_apollo.domain

import com.selnetor.core_apollo.data.Step
import com.selnetor.core_apollo.steps.GetStepHistoryByDaysAndroidQuery
import com.selnetor.core_apollo.type.GetStepHistoryInput
import com.selnetor.core_apollo.utils.orZero
import com.selnetor.core_apollo.utils.toResult
import com.selnetor.core_utils.utils.Result
import java.util.Date

class StepHistoryInteractor : com.selnetor.core_apollo.domain.BaseInteractor(true) {

    suspend fun getStepHistory(startDate: Long, endDate: Long) =
        tryCatch {
            val input = GetStepHistoryInput(
                timezone = timezone.id,
                startDate = Date(startDate),
                endDate = Date(endDate)
            )
            val apolloResponse = apiClient.query(GetStepHistoryByDaysAndroidQuery(input))
            when (val response = apolloResponse.toResult()) {
                is Result.Success -> {
                    // Server dates are shifted by the timezone's offset at each date
                    // The offset includes daylight saving where it applies. For UTC+3 the offset
                    // is 10,800,000 ms, which moves 21:00 UTC to
                    // 00:00.
                    Result.Success(
                        response.value.getStepHistoryByDays.map {
                            Step(
                                it._id,
                                Date(it.startDate.time + timezone.getOffset(it.startDate.time)),
                                Date(it.endDate.time + timezone.getOffset(it.endDate.time)),
                                it.trackedAmount.orZero().toInt(),
                                it.distance.orZero().toFloat()
                            )
                        }
                    )
                }

                is Result.Failure -> Result.Failure(response.error)
                is Result.Nothing -> Result.Nothing()
            }
        }
}
