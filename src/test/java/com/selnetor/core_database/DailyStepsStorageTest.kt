package com.selnetor.core_database

import androidx.compose.ui.test.hasText
import androidx.work.ListenableWorker
import androidx.work.testing.TestWorkerBuilder
import com.selnetor.AppTest
import com.selnetor.core_data_repository.impl.StepsDataRepositoryImpl
import com.selnetor.core_data_repository.repository.StepsDataRepository
import com.selnetor.core_data_repository.workmanager.CleanDailyStepsDatabaseWorker
import com.selnetor.core_database.data.entities.DailyStepsEntity
import com.selnetor.core_database.data.entities.IncomeStepSourceType
import com.selnetor.core_database.data.entities.StepSourceEnum
import com.selnetor.core_database.data.entities.StepsHistoryEntity
import com.selnetor.core_database.data.repository.DailyStepsRoomDataSource
import com.selnetor.core_database.data.repository.StepsHistoryRoomDataSource
import com.selnetor.core_localization.R
import com.selnetor.core_utils.date_time.minusDays
import com.selnetor.core_utils.date_time.setDayStartTime
import java.util.Date
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * Steps the app keeps in Room (through the data sources its Koin hands out) are read back, and the
 * periodic cleanup worker drops the days older than their keeping period; two counts of today stored at once keep
 * the higher. Room refuses the main thread, so the reads and the worker run on a background thread as on a device.
 */
@RunWith(RobolectricTestRunner::class)
class DailyStepsStorageTest : AppTest() {
    private val background = Executors.newSingleThreadExecutor()

    private fun <T> inBackground(block: suspend () -> T): T = background.submit<T> { runBlocking(Dispatchers.IO) { block() } }.get()

    @Test
    fun dailyStepsAreReadBackAndCleanedAfterTheirAge() {
        waitFor(hasText(str(R.string.Onboarding_title_1)))
        val daily = GlobalContext.get().get<DailyStepsRoomDataSource>()
        val today = Date().setDayStartTime()
        fun day(ago: Int, steps: Int, source: StepSourceEnum = StepSourceEnum.FitBit) =
            DailyStepsEntity(source, today.minusDays(ago), steps, IncomeStepSourceType.STEPS_PROVIDER)

        inBackground {
            daily.addSteps(day(0, 4000))
            daily.addSteps(day(0, 5200)) // a later count of the same day replaces it
            daily.addSteps(day(0, 300, StepSourceEnum.GoogleFit))
            daily.addSteps(listOf(day(1, 8000), day(89, 1), day(90, 2), day(91, 3), day(200, 4)))
        }
        inBackground {
            assertEquals(5200, daily.getDailyStepsForSource(today.time, StepSourceEnum.FitBit)?.stepsAmount)
            assertEquals(listOf(5200, 8000), daily.getAllStepsForSourceAndDateRange(StepSourceEnum.FitBit, today.minusDays(1).time, today.time).map { it.stepsAmount }.sorted())
            assertEquals(listOf(300), daily.getAllStepsForSource(StepSourceEnum.GoogleFit).map { it.stepsAmount })
        }

        val worker = TestWorkerBuilder<CleanDailyStepsDatabaseWorker>(rule.activity, background).build()
        assertEquals(ListenableWorker.Result.success(), background.submit<ListenableWorker.Result> { worker.doWork() }.get())
        inBackground {
            // Today's rows may also hold what the running app's own step sync wrote.
            assertEquals(listOf(1, 89, 90).map { today.minusDays(it) }, daily.getAllSteps().map { it.date }.filter { it.before(today) }.sortedDescending())
        }

        val history = GlobalContext.get().get<StepsHistoryRoomDataSource>()
        inBackground {
            history.insertAll(listOf(
                StepsHistoryEntity("w1", 40000, 30.0, today.minusDays(14), today.minusDays(7)),
                StepsHistoryEntity("w2", 52000, 39.0, today.minusDays(7), today),
            ))
            assertEquals(listOf("w2"), history.getStepsHistory(today.minusDays(7), today).map { it.id })
            assertEquals(listOf("w1", "w2"), history.getStepsHistory(today.minusDays(14), today).map { it.id }.sorted())
            history.deleteAll()
            assertEquals(emptyList<String>(), history.getStepsHistory(today.minusDays(14), today).map { it.id })
        }
    }

    /** After a refresh the backend's count and the source's count are stored at once: today's row keeps the higher. */
    @Test
    fun todaysStepsNeverGoDownWhenTwoCountsArriveTogether() {
        waitFor(hasText(str(R.string.Onboarding_title_1)))
        val steps = GlobalContext.get().get<StepsDataRepository>() as StepsDataRepositoryImpl
        val today = Date().setDayStartTime()
        repeat(20) { round ->
            inBackground {
                coroutineScope {
                    launch { steps.syncStepsInDB(1000 + round * 100, today, IncomeStepSourceType.BE) }
                    launch { steps.syncStepsInDB(1050 + round * 100, today, IncomeStepSourceType.STEPS_PROVIDER) }
                }
                assertEquals(1050 + round * 100, steps.getStepsForToday()?.stepsAmount)
            }
        }
    }
}
