/*
 * Backfills the past week of steps when the last sync fell on an earlier day. Per-day totals from
 * the step data source are added into the repository's unsynced queue, keyed by each day's end
 * timestamp. The queued days are then written to the database and sent to the backend, oldest
 * first. The queue and the syncUnSyncedStepsFromPastJob reference are shared with the repository,
 * and that reference is cleared when the work ends, but not on the early date-check returns.
 */
package com.selnetor.core_data_repository.impl

import android.app.Activity

import com.selnetor.core_database.data.entities.IncomeStepSourceType
import com.selnetor.core_utils.date_time.minusDays
import com.selnetor.core_utils.date_time.setDayStartTime
import com.selnetor.core_utils.utils.CalendarUtils
import com.selnetor.core_utils.utils.Result

import java.util.Date

internal class UnSyncedStepsFromPastSync(
    private val currentDateInMs: Long,
    private val lastSyncDateInMs: Long,
    private val repository: StepsDataRepositoryImpl,
    private val activity: Activity
) {

    suspend operator fun invoke() {
        if (CalendarUtils.isSameDay(currentDateInMs, lastSyncDateInMs)) {
            //no need to sync in the same day
            return
        } else {
            val lastSyncDateUsingTimeZone =
                CalendarUtils.getStartDateOfDay(lastSyncDateInMs)
            val weekAgoDate =
                CalendarUtils.getStartDateOfDay(Date().minusDays(7).time)

            val currentDateUsingTimeZone =
                CalendarUtils.getStartDateOfDay(currentDateInMs)
            // Marks the last second of yesterday: a day start of 1,000,000,000 ms gives
            // 999,999,000.
            val endDayOfPrevSync =
                currentDateUsingTimeZone.time - 1000

            //Don't sync weeks ago
            if (currentDateUsingTimeZone.time == lastSyncDateUsingTimeZone.time) return
            // Stops when the range from a week ago to yesterday's end would be empty or reversed.
            if (weekAgoDate.time >= endDayOfPrevSync) return

            // A non-success result adds nothing, but any days already in the queue are still sent
            // below.
            when (val prevDaySteps = repository.stepDataSource.getStepsForDateRange(
                activity, weekAgoDate, Date(endDayOfPrevSync)
            )) {
                is Result.Success -> {
                    prevDaySteps.value.forEach {
                        val dayEndDate = CalendarUtils.getEndDateOfDay(it.key)
                        // Adds to any total already stored for that day, so entries left in the
                        // queue are merged rather than overwritten.
                        repository.unsyncedStepsByDaysQueue[dayEndDate.time] =
                            (repository.unsyncedStepsByDaysQueue[dayEndDate.time]
                                ?: 0) + it.value
                    }
                }
                else -> {}
            }

            if (repository.unsyncedStepsByDaysQueue.isEmpty()) {
                repository.syncUnSyncedStepsFromPastJob = null
                return
            }

            //Send stored steps to backend
            val entries =
                repository.unsyncedStepsByDaysQueue.entries.sortedWith(
                    EntryKeyComparator()
                )
            // Walks a sorted copy of the entries, so the database and backend receive days in
            // ascending date order.
            for (entry in entries) {
                val date = Date(entry.key)
                val dateInTimeZone =
                    date.setDayStartTime()

                repository.syncStepsInDB(
                    entry.value,
                    dateInTimeZone,
                    IncomeStepSourceType.STEPS_PROVIDER
                )

                // The backend call gets the day-end date and its raw key, while the database write
                // above gets the same day's start.
                repository.updateRemoteStepsForDate(entry.value, date, entry.key)
            }
            repository.syncUnSyncedStepsFromPastJob = null
        }
    }
}
