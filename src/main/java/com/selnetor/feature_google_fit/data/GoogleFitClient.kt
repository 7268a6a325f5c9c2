/*
 * Wraps the Google Fit history and recording clients for the app's step source and turns their
 * Task callbacks into Result values or suspend results. Daily totals and date-range reads go
 * through the history client with the account held by googlePermissionManager. Range reads build
 * an aggregate request over the derived estimated-steps stream, with a bucket width worked out
 * from the length of the range. Subscription calls use the recording client and bridge its
 * completion listener into a coroutine. Failures while checking subscriptions go to crash
 * reporting, with the Play services version when it can be read, and to analytics.
 */
package com.selnetor.feature_google_fit.data

import android.app.Activity
import android.content.Context
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataSource
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.request.DataReadRequest
import com.google.android.gms.fitness.result.DataReadResponse
import com.selnetor.core_analytics_repository.data.GoogleFitSubscribeError
import com.selnetor.core_analytics_repository.domain.AnalyticsInteractor
import com.selnetor.core_base_step_source.SourceType
import com.selnetor.core_base_step_source.StepsData
import com.selnetor.core_utils.crashlytics.CrashlyticsReporter
import com.selnetor.core_utils.utils.Result
import com.selnetor.core_utils.utils.getGooglePlayServicesVersion
import com.selnetor.feature_google_fit.utils.filterDataPointsFromBlackListedApps
import com.selnetor.feature_google_fit.utils.filterTracked
import com.selnetor.feature_google_fit.utils.getFieldStepsAmount
import com.selnetor.feature_google_fit.utils.getOriginalAppPackageName
import com.selnetor.feature_google_fit.utils.getOriginalDeviceInfo
import com.selnetor.feature_google_fit.utils.sumOfSteps
import com.selnetor.feature_google_fit.utils.toStepsData
import com.selnetor.feature_google_fit.utils.unzipDataPointsFromResponse
import com.selnetor.feature_google_fit.utils.GooglePermissionManager
import java.util.Calendar
import java.util.Date
import java.util.LinkedHashMap
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.abs
import timber.log.Timber

class GoogleFitClient(
    private val context: Context,
    private val googlePermissionManager: GooglePermissionManager,
    private val analyticsInteractor: AnalyticsInteractor
) {

    /**
     * Every StepsData built here is tagged with this name.
     */
    private val sourceName = SourceType.GoogleFit.sourceName

    fun isAuthorized(): Boolean {
        return googlePermissionManager.hasGoogleFitPermission()
    }

    /**
     * Reads today's total of step-count deltas. A Task finishes in exactly one of success, cancel
     * or failure, so the callback fires once. The timestamp is when the response arrives, not when
     * the steps were recorded.
     */
    fun getDailySteps(callback: (Result<StepsData>) -> Unit) {
        Fitness.getHistoryClient(context, googlePermissionManager.googleAccount)
            .readDailyTotal(DataType.TYPE_STEP_COUNT_DELTA)
            .addOnSuccessListener {
                callback(
                    Result.Success(
                        StepsData(sourceName, it.dataPoints.sumOfSteps(), System.currentTimeMillis())
                    )
                )
            }
            .addOnCanceledListener {
                callback(Result.Nothing(null))
            }
            .addOnFailureListener {
                // Only the message is kept, so the original exception type and stack trace are
                // lost.
                callback(Result.Failure(Throwable(it.message)))
            }
    }

    @Suppress("unused")
    fun getStepsAmountInDateRangeAsync(
        activity: Activity,
        startDate: Long,
        endDate: Long? = null,
        callback: (Result<out List<StepsData>>) -> Unit
    ) {

        // The bucket width is in seconds. A null endDate means now. For a one-day range, 86,400 s
        // / 960 gives 90 s buckets. For a two-hour range, 7,200 / 960 gives 7, which is raised to
        // the 30 s floor.
        val readRequest = queryFitnessDataByTime(
            startDate = startDate,
            endDate = endDate,
            splitBucketsByAmountOfTime = calculateBucketSplitByTime(startDate, endDate ?: Date().time, MAX_GOOGLE_FIT_FIELDS_AMOUNT_PER_DAY),
            splitBucketsByTimeUnits = TimeUnit.SECONDS,
            startAndEndDateTimeRange = TimeUnit.MILLISECONDS
        )

        // Unlike getDailySteps, this client is built from the activity passed in.
        val client = Fitness.getHistoryClient(activity, googlePermissionManager.googleAccount)

        client.readData(readRequest)
            .addOnSuccessListener { response ->

                // Look for steps and convert to Steps data:
                callback(Result.Success(
                    processDataReadResult(response)
                        .toStepsData(sourceName)
                ))
            }
            .addOnCanceledListener {
                callback(Result.Nothing(null))
            }
            .addOnFailureListener {
                // Falls back from the localized message to the plain message and then to a fixed
                // text, so the Throwable always has a message.
                callback(Result.Failure(Throwable(it.localizedMessage ?: it.message ?: "Unknown exception")))
            }
    }

    /**
     * Uses integer division on Longs, so fractions are dropped. abs makes a reversed range give
     * the same width. A ten-day range gives 864,000 / 960 = 900. Any range under 8 hours gives
     * less than 30 and is raised to 30.
     */
    private fun calculateBucketSplitByTime(startDate: Long, endDate: Long, maxFieldsAmount: Int): Int {
        val period = abs(endDate - startDate) / 1000 / maxFieldsAmount
        return if (period < LEAST_BOUND_OF_ACTIVITY_SECONDS_PERIOD_IN_BUCKET) {
            LEAST_BOUND_OF_ACTIVITY_SECONDS_PERIOD_IN_BUCKET
        } else {
            period.toInt()
        }
    }

    /**
     * startDate and endDate must be in the unit given by startAndEndDateTimeRange. The defaults
     * (1-minute buckets, seconds for the range) differ from what getStepsAmountInDateRangeAsync
     * passes (seconds and milliseconds).
     */
    private fun queryFitnessDataByTime(
        startDate: Long,
        endDate: Long? = null,
        splitBucketsByAmountOfTime: Int = 1,
        splitBucketsByTimeUnits: TimeUnit = TimeUnit.MINUTES,
        startAndEndDateTimeRange: TimeUnit = TimeUnit.SECONDS
    ): DataReadRequest {
        // This is epoch milliseconds whatever the time zone, so it only matches a range unit of
        // MILLISECONDS. "Now" is read again here, so it can differ slightly from the value used to
        // size the buckets.
        val end = endDate ?: Calendar.getInstance(TimeZone.getDefault()).time.time
        val dataSource = generateDataSourceForFitnessRequest()
        // Aggregating over the derived delta source returns data per time bucket.
        // enableServerQueries lets Google Fit include data stored on its servers, not only on the
        // device.
        return DataReadRequest.Builder()
            .aggregate(dataSource)
            .enableServerQueries()
            .bucketByTime(splitBucketsByAmountOfTime, splitBucketsByTimeUnits)
            .setTimeRange(startDate, end, startAndEndDateTimeRange)
            .build()
    }

    // Estimated steps stream derived by Google Play services
    private fun generateDataSourceForFitnessRequest(): DataSource {
        return DataSource.Builder()
            .setAppPackageName("com.google.android.gms")
            .setDataType(DataType.TYPE_STEP_COUNT_DELTA)
            .setType(DataSource.TYPE_DERIVED)
            .setStreamName(DATA_SOURCE_STREAM_NAME)
            .build()
    }

    /**
     * Flattening the buckets into data points is left to the shared helper.
     */
    private fun processDataReadResult(dataReadResult: DataReadResponse): List<DataPoint> {
        return dataReadResult.unzipDataPointsFromResponse()
    }

    /**
     * Logs three totals. TR counts all points. NC counts the points left after removing those from
     * blacklisted apps. OT counts the tracked points within NC. Each delta shows how many steps a
     * filter removed. With addDetails set, every point is also listed.
     */
    private fun logStepsStatistics(allDataPoints: List<DataPoint>, addDetails: Boolean = false) {
        val totalReceived = allDataPoints.sumOfSteps()
        val withoutCheats = allDataPoints.filterDataPointsFromBlackListedApps()
        val (noCheats, onlyTracked) = withoutCheats.sumOfSteps() to withoutCheats.filterTracked().sumOfSteps()

        val lines = mutableListOf(
            "GoogleFit_Statistics:",
            "--> Total_Received (TR): $totalReceived;",
            "--> No_Cheats (NC): $noCheats (Delta (TR - NC): ${totalReceived - noCheats});",
            "--> Only_Tracked (OT): $onlyTracked (Delta (TR - OT): ${totalReceived - onlyTracked});",
            "--> Confirmed_Steps(Dashboard)(OT): $onlyTracked;"
        )

        if (addDetails) {
            lines.add("--> Details: ")
            for (point in allDataPoints) {
                lines.add(
                    " - App(${point.getOriginalAppPackageName()}); Device(" +
                        "${point.getOriginalDeviceInfo()}); Steps: ${point.getFieldStepsAmount()}"
                )
            }
        }

        // Sum of steps grouped by (app, device)
        lines.add("\n--> Details Compact:")
        // LinkedHashMap keeps each (app, device) pair in the order first seen. Either side may be
        // null, and it still forms its own key.
        val stepsByAppAndDevice = LinkedHashMap<Pair<String?, String?>, Int>()
        allDataPoints
            .map { (it.getOriginalAppPackageName() to it.getOriginalDeviceInfo()) to it.getFieldStepsAmount() }
            .forEach { (key, steps) ->
                stepsByAppAndDevice[key] = (stepsByAppAndDevice[key] ?: 0) + steps
            }
        for ((key, steps) in stepsByAppAndDevice) {
            lines.add("- App(${key.first}) Device(${key.second}): $steps")
        }

        Timber.d(lines.joinToString("\n"))
    }

    /**
     * Starts both subscriptions without waiting on either. The coroutine resumes only with the
     * outcome of the cumulative subscription. The delta subscription's result is only logged.
     */
    suspend fun subscribe(): Boolean = suspendCoroutine { cont ->

        Fitness.getRecordingClient(
            context,
            googlePermissionManager.googleAccount
        )
                .subscribe(DataType.TYPE_STEP_COUNT_CUMULATIVE)
                .addOnCompleteListener {
                    if (it.isSuccessful) {
                        Timber.i("Successfully subscribed to Step Cumulative!")
                    } else Timber.w("There was a problem subscribing.", it.exception)

                    // Each continuation may be resumed only once, which is why only one of the two
                    // listeners resumes it.
                    cont.resume(it.isSuccessful)
                }

        Fitness.getRecordingClient(
            context,
            googlePermissionManager.googleAccount
        )
                .subscribe(DataType.TYPE_STEP_COUNT_DELTA)
                .addOnCompleteListener {
                    if (it.isSuccessful) {
                        Timber.i("Successfully subscribed to Step Delta!")
                    } else Timber.w("There was a problem subscribing.", it.exception)
                }
    }

    /**
     * True when the recording client lists at least one cumulative step subscription. Any error
     * gives false.
     */
    suspend fun isSubscribed(): Boolean = suspendCoroutine { cont ->
        try {
            Fitness.getRecordingClient(
                context,
                googlePermissionManager.googleAccount
            )
                    .listSubscriptions(DataType.TYPE_STEP_COUNT_CUMULATIVE)
                    .addOnCompleteListener {
                        try {
                            // it.result throws if the task failed, so a failed listing lands in
                            // the catch and is reported.
                            cont.resume(!it.result.isEmpty())
                        } catch (e: Exception) {
                            reportErrorIfCheckIsSubscribedFails(e)
                            cont.resume(false)
                        }
                    }
        } catch (e: Exception) {
            // Catches exceptions thrown while building the client or issuing the request, before
            // any listener is attached.
            reportErrorIfCheckIsSubscribedFails(e)
            cont.resume(false)
        }
    }

    fun googleFitLogout() {

    }

    /**
     * Adds the Play services version as a custom key only when it can be read. Otherwise the
     * exception is reported without it. The analytics event is logged in both cases.
     */
    private fun reportErrorIfCheckIsSubscribedFails(exception: Exception) {
        context.packageManager.getGooglePlayServicesVersion()?.let { version ->
            CrashlyticsReporter.report(
                exception,
                exception.message,
                "playServiceVersionName" to version
            )
        } ?: run { CrashlyticsReporter.report(exception, exception.message) }
        analyticsInteractor.log(GoogleFitSubscribeError)
    }

    companion object {
        /**
         * Stream name of the derived step source built in generateDataSourceForFitnessRequest.
         */
        private const val DATA_SOURCE_STREAM_NAME = "estimated_steps"

        // Max field amount for Google Fit service for one day
        private const val MAX_GOOGLE_FIT_FIELDS_AMOUNT_PER_DAY = 960

        // Optimal time period per bucket for one day activity
        // e.g. 24hours = 24 * 60 minutes -> 1440 mins / 3mins = 480 buckets for 1-day
        // e.g. 24hours = 24 * 60 minutes -> 1440 mins / 5mins = 288 buckets for 1-day
        // e.g. 24hours = 24 * 3600 seconds -> 86400 seconds / (90 seconds = 1.5 minute) = 960 buckets for 1-day
        private const val OPTIMAL_SECONDS_PERIOD_PER_BUCKET_FOR_DAY = 90

        // Lower bound, in seconds, of a single bucket's period
        private const val LEAST_BOUND_OF_ACTIVITY_SECONDS_PERIOD_IN_BUCKET = 30
    }
}
