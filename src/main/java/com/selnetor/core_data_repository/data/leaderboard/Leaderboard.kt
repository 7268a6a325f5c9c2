/*
 * Describes a leaderboard with its participants and turns its text start and end dates into Dates
 * through one shared formatter, reporting any parse failure and returning null.
 */
package com.selnetor.core_data_repository.data.leaderboard

import com.selnetor.core_utils.crashlytics.CrashlyticsReporter
import com.selnetor.core_utils.date_time.setDayEndTime
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class Leaderboard(
    val id: String,
    val name: String,
    val startDate: String,
    val endDate: String,
    val isActive: Boolean,

    val owner: String,
    val maxParticipants: Int,
    val lengthInDays: Int,
    val participants: List<Participant>
) {

    companion object {
        /**
         * SimpleDateFormat is not thread-safe, so every parse locks on this shared instance.
         */
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
    }

    fun getStartDateAsDate(): Date? = try {
        synchronized(sdf) { sdf.parse(startDate) }
    } catch (e: Exception) {
        CrashlyticsReporter.report(e, e.message)
        null
    }

    fun getEndDateAsDate(): Date? = try {
        // Only the end date goes through setDayEndTime after parsing.
        synchronized(sdf) { sdf.parse(endDate) }?.setDayEndTime()
    } catch (e: Exception) {
        CrashlyticsReporter.report(e, e.message)
        null
    }

}
