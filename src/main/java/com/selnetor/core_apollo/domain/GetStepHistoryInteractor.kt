/*
 * Loads a user's daily step history and registration date through the GraphQL client inherited
 * from BaseInteractor, turning each response into the shared Result type. For history, invoke
 * sends the current timezone and the requested range, then shifts each returned day by that zone's
 * offset. If the server returns no days, it builds a zero-filled list of days instead. Failure and
 * Nothing are rebuilt so the Result carries the domain type.
 */
package com.selnetor.core_apollo.domain

import android.content.Context
import com.selnetor.core_apollo.steps.GetStepHistoryAndroidQuery
import com.selnetor.core_apollo.type.GetStepHistoryInput
import com.selnetor.core_apollo.user.GetCurrentUserCreatedAtAndroidQuery
import com.selnetor.core_apollo.utils.orZero
import com.selnetor.core_apollo.utils.toResult
import com.selnetor.core_utils.utils.Result
import java.util.Calendar
import java.util.Date

class GetStepHistoryInteractor(context: Context) : BaseInteractor(context, true) {

    /**
     * startDate and endDate are epoch milliseconds; the same zone object is used for the query and
     * for shifting the returned dates, so the two agree.
     */
    suspend operator fun invoke(startDate: Long, endDate: Long): Result<List<Step>> = tryCatch {
        // Получаем таймзону
        val timeZone = timezone

        // Создаем query с параметрами
        val query = GetStepHistoryAndroidQuery(
            GetStepHistoryInput(
                timezone = timeZone.id,
                startDate = Date(startDate),
                endDate = Date(endDate)
            )
        )

        // Выполняем query и ждем результат
        val result = client
            .query(query)
            .awaitTry()
            .toResult()

        when (result) {
            is Result.Failure -> Result.Failure(result.error)
            is Result.Nothing -> Result.Nothing()
            is Result.Success -> {
                // The offset at each date includes daylight saving where it applies.
                val mappedSteps = result.value.getStepHistoryByDays
                    .map { step ->
                        val startDateTime = step.startDate.time + timeZone.getOffset(step.startDate.time)
                        // Adds the offset in effect at that instant, e.g. for UTC+3 a day starting
                        // at 00:00 UTC gains 10,800,000 ms, so its raw UTC time reads 03:00.
                        val endDateTime = step.endDate.time + timeZone.getOffset(step.endDate.time)

                        Step(
                            Date(startDateTime),
                            Date(endDateTime),
                            step.trackedAmount.orZero().toInt(),
                            step.distance.orZero().toFloat()
                        )
                    }

                // An empty response becomes one zero entry per day from startDate; unlike mapped
                // entries, these dates get no zone shift and each end date is the epoch.
                val steps: List<Step> = if (mappedSteps.isNotEmpty()) {
                    mappedSteps
                } else {
                    // Генерируем заполненный список с нулевым значением счетчика шагов и расстояния
                    val calendar = Calendar.getInstance()
                    calendar.timeInMillis = startDate

                    val generatedSteps = mutableListOf<Step>()
                    // endDate is exclusive: a three-day range gives three entries, and startDate
                    // >= endDate gives an empty list.
                    while (calendar.timeInMillis < endDate) {
                        generatedSteps.add(Step(Date(calendar.timeInMillis), Date(0), 0, 0f))
                        calendar.add(Calendar.DAY_OF_MONTH, 1)
                    }

                    generatedSteps
                }

                Result.Success(steps)
            }
        }
    }

    /**
     * Returns the account creation date as received, without the zone shift applied to step dates.
     */
    suspend fun getUserRegisterTime(): Result<Date> = tryCatch {
        // Creating query for getting createdAt from API
        val query = GetCurrentUserCreatedAtAndroidQuery()

        // Executing async query and waiting for result
        val result = client
            .query(query)
            .awaitTry()
            .toResult()

        // Getting value
        when (result) {
            is Result.Success ->
                Result.Success(result.value.me.createdAt)
            is Result.Failure -> Result.Failure(result.error)
            is Result.Nothing -> Result.Nothing()
        }
    }
}
