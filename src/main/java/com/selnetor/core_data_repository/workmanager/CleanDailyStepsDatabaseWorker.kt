/*
 * Runs as a WorkManager job that deletes old daily-steps rows. doWork calls cleanupOldData on the
 * injected DailyStepsRoomDataSource and logs before and after the call.
 */
package com.selnetor.core_data_repository.workmanager

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.selnetor.core_database.data.repository.DailyStepsRoomDataSource
import org.koin.java.KoinJavaComponent
import timber.log.Timber

class CleanDailyStepsDatabaseWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : Worker(appContext, workerParams) {

    /**
     * Resolved lazily from Koin on first use, so the data source must be registered before the
     * worker runs.
     */
    private val dailyStepsRoomDataSource: DailyStepsRoomDataSource by KoinJavaComponent.inject(DailyStepsRoomDataSource::class.java)

    companion object {
        const val NAME = "CleanDailyStepsDatabaseWorker"
    }

    /**
     * Returns success once cleanup returns. An exception from cleanupOldData is not caught here,
     * so it leaves doWork without a result.
     */
    override fun doWork(): Result {
        cleanDailyStepsDatabaseTable()
        return Result.success()
    }

    private fun cleanDailyStepsDatabaseTable() {
        Timber.i("cleanDailyStepsDatabaseTable - Start")
        dailyStepsRoomDataSource.cleanupOldData()
        Timber.i("cleanDailyStepsDatabaseTable - End")
    }
}
