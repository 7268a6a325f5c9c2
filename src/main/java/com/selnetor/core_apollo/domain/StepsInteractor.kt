/*
 * Writes a day's step count and reads per-day step history through apiClient, with each call
 * wrapped in tryCatch and sending timezone.id from BaseInteractor. The read path turns GraphQL
 * errors into an exception and then maps the response with the private toStepsHistory extension.
 */
package com.selnetor.core_apollo.domain

import com.apollographql.apollo3.api.ApolloResponse
import com.selnetor.core_apollo.data.StepsHistory
import com.selnetor.core_apollo.data.StepsPerDay
import com.selnetor.core_apollo.steps.GetStepHistoryByDaysAndroidQuery
import com.selnetor.core_apollo.steps.SetDailyStepsAndroidMutation
import com.selnetor.core_apollo.type.GetStepHistoryInput
import com.selnetor.core_apollo.utils.toResult
import com.selnetor.core_utils.utils.Result
import java.util.Date

class StepsInteractor : BaseInteractor(true) {

    suspend fun setStepsForDate(amount: Float, endTime: Date) = tryCatch {
        val mutation =
            SetDailyStepsAndroidMutation(
                endDate = endTime,
                timezone = timezone.id,
                trackedAmount = amount.toDouble()
            )
        val response = apiClient.mutation(mutation)
        // The mutation result is returned just as toResult gives it, and its data is not mapped.
        response.toResult()
    }

    suspend fun getStepHistoryByDays(startDate: Date, endDate: Date) =
        tryCatch {
            val input = GetStepHistoryInput(
                timezone = timezone.id,
                startDate = startDate,
                endDate = endDate
            )
            val apolloResponse = apiClient.query(GetStepHistoryByDaysAndroidQuery(input))
            // Response errors are raised so that tryCatch reports them. Null data without errors
            // produces an empty history.
            if (apolloResponse.hasErrors()) {
                // error throws IllegalStateException with the first error message, or with the
                // fixed text when there is no first error or its message is null.
                error(apolloResponse.errors?.firstOrNull()?.message ?: "Step history query failed")
            }
            Result.Success(
                apolloResponse.toStepsHistory()
            )
        }

    private fun ApolloResponse<GetStepHistoryByDaysAndroidQuery.Data>.toStepsHistory(): StepsHistory {
        val stepsPerDay = data?.getStepHistoryByDays?.map {
            // endDate is kept as the server sends it, with no timezone offset added as
            // StepHistoryInteractor does, and a null amount becomes 0.
            StepsPerDay(it.endDate, it.trackedAmount?.toInt() ?: 0)
        }
        return StepsHistory(stepsPerDay ?: listOf())
    }
}
