package com.selnetor.feature_fit_bit.data.step

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.selnetor.core_base_step_source.SourceType
import com.selnetor.core_base_step_source.StepsData
import com.selnetor.core_utils.date_time.convertToTimestamp
import java.util.Date

/**
 * Model representing daily step data.
 * @param dateTime A [Date]   The date of the record.
 * @param value A [Int]       The steps taken.
 */
@JsonClass(generateAdapter = true)
data class DailyStepData(
    @Json(name = "dateTime") val dateTime: Date?,
    @Json(name = "value") val value: Int?
) {
    /**
     * Maps the DailyStepData into StepsData.
     * @return A [StepsData] model after mapping.
     */
    fun toStepsData() = StepsData(
        sourceName = SourceType.FitBit.sourceName,
        stepsAmount = value ?: 0,
        createdAt = dateTime?.convertToTimestamp() ?: 0L,
        updatedAt = System.currentTimeMillis()
    )
}
