/*
 * Reads step counts from Health Connect and hands them to callers as StepsData tagged with the
 * Health Connect source name. getDailySteps sums today's steps between local start-of-day and
 * end-of-day bounds, and getStepsForDateRangeAsync returns one total per day over a caller-given
 * range. Both launch on a shared IO coroutine scope, return at once and report a Success or
 * Failure through the callback, which runs on that background thread. The client is created lazily
 * on first use, so the availability checks can run before any client exists.
 */
package com.example.feature_health_connect.data

import android.content.Context
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.request.AggregateGroupByPeriodRequest
import androidx.health.connect.client.request.AggregateRequest
import androidx.health.connect.client.request.ReadRecordsRequest
import androidx.health.connect.client.time.TimeRangeFilter
import com.selnetor.core_base_step_source.SourceType
import com.selnetor.core_base_step_source.StepsData
import com.selnetor.core_utils.utils.CalendarUtils
import com.selnetor.core_utils.utils.Result
import java.time.Instant
import java.time.LocalDateTime
import java.time.Period
import java.time.ZoneId
import java.time.ZoneOffset
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HealthConnectManager(private val context: Context) {

    private val sourceName: String = SourceType.HealthConnect.sourceName

    /**
     * Each call launches a new coroutine here, so two calls can run at the same time and their
     * callbacks may arrive in either order.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    /**
     * The day bounds are computed on each read in the default zone, so getDailySteps always reads
     * the current day.
     */
    private val currentDateInMs get() = Date().time
    /**
     * Converted to LocalDateTime in the system zone because TimeRangeFilter.between with local
     * times is read in the device's zone.
     */
    private val startDate: LocalDateTime
        get() = LocalDateTime.ofInstant(
            CalendarUtils.getStartDateOfDay(currentDateInMs).toInstant(),
            ZoneId.systemDefault()
        )
    private val endDate: LocalDateTime
        get() = LocalDateTime.ofInstant(CalendarUtils.getEndDateOfDay(currentDateInMs).toInstant(), ZoneId.systemDefault())


    /**
     * getOrCreate is only reached on first access, which happens inside a launched coroutine, so a
     * failure here ends up in the catch block as a Failure.
     */
    val healthConnectClient by lazy {
        HealthConnectClient.getOrCreate(context)
    }

    fun isHealthConnectAvailable() = HealthConnectClient.getSdkStatus(context) == HealthConnectClient.SDK_AVAILABLE
    /**
     * True both when Health Connect is available and when only a provider update is required,
     * unlike isHealthConnectAvailable.
     */
    fun isApiSupported() = HealthConnectClient.getSdkStatus(context) != HealthConnectClient.SDK_UNAVAILABLE


    fun getDailySteps(callback: (Result<StepsData>) -> Unit) {
        scope.launch {
            try {
                val request = AggregateRequest(
                    metrics = setOf(StepsRecord.COUNT_TOTAL),
                    timeRangeFilter = TimeRangeFilter.between(startDate, endDate),
                )
                val response = healthConnectClient.aggregate(request)

                // The total is read as a Long and only narrowed to Int when StepsData is built.
                val steps = response[StepsRecord.COUNT_TOTAL] ?: 0L
                // createdAt is the time of the read, not the day's start.
                val stepsData = StepsData(sourceName, steps.toInt(), System.currentTimeMillis())
                callback.invoke(Result.Success(stepsData))
            } catch (e: Exception) {
                // Only the exception message is passed on, so the original type and stack trace
                // are not kept.
                callback.invoke(Result.Failure(Throwable(e.message)))
            }
        }
    }


    fun getStepsForDateRangeAsync(
        startDate: Long, endDate: Long, callback: (Result<List<StepsData>>) -> Unit
    ) {
        scope.launch {


            try {
                // Epoch-millisecond bounds become local date-times and are cut into one-day
                // slices, for example from local midnight to midnight three days later gives up to
                // three daily buckets.
                val response = healthConnectClient.aggregateGroupByPeriod(
                    AggregateGroupByPeriodRequest(
                        metrics = setOf(StepsRecord.COUNT_TOTAL),
                        timeRangeFilter = TimeRangeFilter.between(
                            Instant.ofEpochMilli(startDate).atZone(ZoneId.systemDefault())
                                .toLocalDateTime(),
                            Instant.ofEpochMilli(endDate).atZone(ZoneId.systemDefault())
                                .toLocalDateTime()
                        ),
                        timeRangeSlicer = Period.ofDays(1)
                    )
                )
                val stepsList = mutableListOf<StepsData>()
                for (period in response) {
                    stepsList.add(
                        StepsData(
                            sourceName = sourceName,
                            stepsAmount = period.result[StepsRecord.COUNT_TOTAL]?.toInt() ?: 0,
                            createdAt = period.startTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
                        )
                    )
                }
                callback.invoke(Result.Success(stepsList))
            } catch (e: Exception) {
                callback.invoke(Result.Failure(Throwable(e.message)))
            }
        }
    }

    fun healthConnectLogout() {
    }

}
