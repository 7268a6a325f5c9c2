/*
 * Turns a Google Fit read response into step records. It first flattens buckets or raw data sets
 * into one list of data points. It can then drop points from apps in the cheating list, or keep
 * only tracked points. Each remaining point maps to a StepsData holding the given source name, its
 * step count and its start time.
 */
package com.selnetor.feature_google_fit.utils

import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.Field
import com.google.android.gms.fitness.result.DataReadResponse
import com.selnetor.core_base_step_source.ActivityApps
import com.selnetor.core_base_step_source.StepsData
import java.util.concurrent.TimeUnit

fun DataReadResponse.unzipDataPointsFromResponse(): List<DataPoint> {
    when {
        // Buckets win when present, so any top-level dataSets in the same response are ignored;
        // neither gives an empty list.
        buckets.isNotEmpty() -> return buckets.flatMap { it.dataSets }.flatMap { it.dataPoints }
        dataSets.isNotEmpty() -> return dataSets.flatMap { it.dataPoints }
    }
    return emptyList()
}

fun List<DataPoint>.toStepsData(withSourceName: String): List<StepsData> =
    this.map { it.toStepsData(withSourceName) }

fun DataPoint.toStepsData(withSourceName: String): StepsData {
    return StepsData(withSourceName, getFieldStepsAmount(), getCreatedAtTime())
}

fun DataPoint.isManuallyAdded() = getOriginalAppPackageName() != null
        || dataSource.device == null

/**
 * Not the inverse of isManuallyAdded: a point with both a device and an original package counts as
 * both.
 */
fun DataPoint.isTracked() = dataSource.device != null
        || getOriginalAppPackageName() == null

fun List<DataPoint>.filterDataPointsFromBlackListedApps() = filter {
    val pkgName = it.getOriginalAppPackageName()
    // Points with no original package always pass.
    pkgName == null || pkgName !in ActivityApps.cheatingApps
}

fun List<DataPoint>.filterTracked() = filter {
    it.isTracked()
}

fun List<DataPoint>.sumOfSteps() = sumOf { it.getFieldStepsAmount() }

fun DataPoint.getOriginalAppPackageName(): String? = originalDataSource.appPackageName

/**
 * Manufacturer and model are joined with no separator; null when there is no device.
 */
fun DataPoint.getOriginalDeviceInfo(): String? =
    originalDataSource.device?.let { it.manufacturer + it.model }

fun DataPoint.getFieldStepsAmount() = getValue(Field.FIELD_STEPS).asInt()

/**
 * Uses the start of the interval, not the end.
 */
fun DataPoint.getCreatedAtTime() = getStartTime(TimeUnit.MILLISECONDS)
