// Stand-in for Google Fit (com.google.android.gms:play-services-fitness). The real SDK is not
// served by any reachable registry, so this plain replacement has only the members the app calls.
// Step counts come from an in-memory feed (HistoryClient.steps, per local day) that tests fill;
// results are real com.google.android.gms.tasks.Task objects.
package com.google.android.gms.fitness

import android.os.Build
import com.google.android.gms.fitness.data.Bucket
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.data.DataSource
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.data.Device
import com.google.android.gms.fitness.request.DataReadRequest
import com.google.android.gms.fitness.result.DataReadResponse
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.time.LocalDate
import java.time.ZoneId
import java.util.concurrent.ConcurrentHashMap

class HistoryClient internal constructor() {

    /** Today's steps as one data point; an empty set when the feed has no entry for today. */
    fun readDailyTotal(dataType: DataType): Task<DataSet> {
        val today = LocalDate.now()
        val points = if (dataType == DataType.TYPE_STEP_COUNT_DELTA) {
            steps[today]?.let { listOf(stepsPoint(today, it)) }.orEmpty()
        } else {
            emptyList()
        }
        return Tasks.forResult(DataSet(points))
    }

    /**
     * Each fed day is one data point that starts at the day's local midnight. Days starting
     * inside the time range are returned, grouped into the buckets their start falls in (only
     * buckets that hold data), or in one data set when the request has no buckets.
     */
    fun readData(request: DataReadRequest): Task<DataReadResponse> {
        val points = if (request.dataSource.dataType == DataType.TYPE_STEP_COUNT_DELTA) {
            steps.entries
                .map { (day, count) -> stepsPoint(day, count) }
                .filter { it.startMillis >= request.startMillis && it.startMillis < request.endMillis }
                .sortedBy { it.startMillis }
        } else {
            emptyList()
        }
        val bucketMillis = request.bucketMillis
        val response = if (bucketMillis == null) {
            DataReadResponse(buckets = emptyList(), dataSets = listOf(DataSet(points)))
        } else {
            val buckets = points
                .groupBy { (it.startMillis - request.startMillis) / bucketMillis }
                .values
                .map { Bucket(listOf(DataSet(it))) }
            DataReadResponse(buckets = buckets, dataSets = emptyList())
        }
        return Tasks.forResult(response)
    }

    private fun stepsPoint(day: LocalDate, count: Int): DataPoint {
        val zone = ZoneId.systemDefault()
        val phone = Device(Build.MANUFACTURER, Build.MODEL)
        return DataPoint(
            dataSource = DataSource(
                appPackageName = "com.google.android.gms",
                dataType = DataType.TYPE_STEP_COUNT_DELTA,
                type = DataSource.TYPE_DERIVED,
                streamName = "estimated_steps",
                device = phone,
            ),
            originalDataSource = DataSource(
                appPackageName = null,
                dataType = DataType.TYPE_STEP_COUNT_DELTA,
                type = DataSource.TYPE_RAW,
                streamName = "step_counter",
                device = phone,
            ),
            startMillis = day.atStartOfDay(zone).toInstant().toEpochMilli(),
            endMillis = day.plusDays(1).atStartOfDay(zone).toInstant().toEpochMilli(),
            steps = count,
        )
    }

    companion object {
        /** Stand-in feed, filled by tests: steps walked per local day. */
        @JvmStatic
        val steps: MutableMap<LocalDate, Int> = ConcurrentHashMap()
    }
}
