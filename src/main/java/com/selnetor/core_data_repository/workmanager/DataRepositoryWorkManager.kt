/*
 * Schedules the daily-steps cleanup worker as a unique periodic job that WorkManager repeats about
 * once a day, with no extra constraints.
 */
package com.selnetor.core_data_repository.workmanager

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit

internal class DataRepositoryWorkManager(
    private val context: Context,
) {
    fun setupCleanDailyStepsDatabaseWorker() {
        val periodicRequest =
            PeriodicWorkRequest.Builder(
                CleanDailyStepsDatabaseWorker::class.java,
                1,
                TimeUnit.DAYS
            )
                .build()
        // KEEP leaves an enqueued job with the same name untouched, so calling this on every start
        // does not reset its period.
        WorkManager.getInstance(context)
            .enqueueUniquePeriodicWork(CleanDailyStepsDatabaseWorker.NAME, ExistingPeriodicWorkPolicy.KEEP, periodicRequest)
    }
}
