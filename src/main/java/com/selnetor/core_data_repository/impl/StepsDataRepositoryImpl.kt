/*
 * Keeps today's step count in step across the active step source, a local Room table and the
 * backend, and publishes it through shared flows. initDailyStepsCounter starts three coroutines: a
 * one-shot copy of the backend's daily count into the database, a polling loop that reads the
 * source, stores the count and then pushes it remotely or starts a past-days catch-up, and a
 * watcher of active-source changes. Every database write goes through the mutex-guarded
 * syncStepsInDB, which lazily starts the database observer that feeds stepsMutableSharedFlow via
 * DailyStepsCollector. The job fields, the queue and lastSyncDailyStepsAmount are shared with
 * helper classes that receive this repository.
 */
package com.selnetor.core_data_repository.impl

import android.app.Activity

import com.selnetor.core_analytics_repository.data.StepsCountDecreased
import com.selnetor.core_analytics_repository.data.ZeroStepsReported
import com.selnetor.core_analytics_repository.domain.AnalyticsInteractor
import com.selnetor.core_apollo.data.DailyData
import com.selnetor.core_apollo.domain.StepsInteractor
import com.selnetor.core_apollo.domain.isUnauthorizedException
import com.selnetor.core_data_repository.data.mapper.mapToStepSourcesDB
import com.selnetor.core_data_repository.repository.DailyDataRepository
import com.selnetor.core_data_repository.repository.StepsDataRepository
import com.selnetor.core_data_repository.workmanager.DataRepositoryWorkManager
import com.selnetor.core_database.data.entities.DailyStepsEntity
import com.selnetor.core_database.data.entities.IncomeStepSourceType
import com.selnetor.core_database.data.repository.DailyStepsRoomDataSource
import com.selnetor.core_step_sources.data.StepSourceEnum
import com.selnetor.core_step_sources.manager.StepDataSource
import com.selnetor.core_utils.date_time.areDaysTheSame
import com.selnetor.core_utils.date_time.isToday
import com.selnetor.core_utils.date_time.setDayStartTime
import com.selnetor.core_utils.exceptions.BackendException
import com.selnetor.core_utils.storage.GeneralDataStorage
import com.selnetor.core_utils.utils.CalendarUtils
import com.selnetor.core_utils.utils.Result

import java.util.Date

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import timber.log.Timber

internal class StepsDataRepositoryImpl(
    private val generalData: GeneralDataStorage,
    private val dailyStepsRoomDataSource: DailyStepsRoomDataSource,
    internal val stepDataSource: StepDataSource,
    private val stepsInteractor: StepsInteractor,
    private val workManager: DataRepositoryWorkManager,
    private val analyticsInteractor: AnalyticsInteractor,
    private val dailyDataRepository: DailyDataRepository
) : StepsDataRepository {

    /**
     * A null job field means that job is not running: initDailyStepsCounter only starts a job
     * whose field is null, and a non-null syncUnSyncedStepsFromPastJob blocks remote updates of
     * today.
     */
    internal var stepsEmitterJob: Job? = null
    private var syncStepsDataJob: Job? = null
    internal var syncUnSyncedStepsFromPastJob: Job? = null
    internal var syncStepsBackendAndDBJob: Job? = null
    private var observeChangingStepSourceJob: Job? = null

    /**
     * The day the database observer is bound to; the polling loop compares it with the clock each
     * tick to notice a new day.
     */
    private var currentObservingDate: Date = Date()
    /**
     * Highest count pushed to the backend today, or -1 before the first push. For example, with
     * 500 recorded, a source reading of 480 is logged as a decrease and not stored, and a reading
     * of 500 is not sent again.
     */
    private var lastSyncDailyStepsAmount: Int = -1
    /**
     * Keyed by a time in milliseconds; before a past-days catch-up it holds only today's count
     * under the current time.
     */
    internal var unsyncedStepsByDaysQueue = mutableMapOf<Long, Int>()
    /**
     * Set by observeDailyStepsDatabase to the database source its flow is reading.
     */
    internal var observingDBStepSource: com.selnetor.core_database.data.entities.StepSourceEnum? = null

    /**
     * Owns every job below except the past-days catch-up, which runs in its own scope.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO)
    /**
     * No replay, so a collector only receives counts emitted after it subscribes.
     */
    internal val stepsMutableSharedFlow: MutableSharedFlow<Result<Int>> = MutableSharedFlow()
    private val stepsSharedFlow = stepsMutableSharedFlow.asSharedFlow()

    /**
     * Replay of one lets a late subscriber still see the last true; resetReplayCacheSubscriptions
     * empties both caches.
     */
    private val googleFitSubscribedMutableSharedFlow: MutableSharedFlow<Boolean> =
        MutableSharedFlow(replay = 1)
    private val dismissSignInGoogleFitMutableSharedFlow: MutableSharedFlow<Boolean> =
        MutableSharedFlow(replay = 1)
    private val dismissSignInGoogleFitSharedFlow = dismissSignInGoogleFitMutableSharedFlow.asSharedFlow()
    private val googleFitSubscribedSharedFlow = googleFitSubscribedMutableSharedFlow.asSharedFlow()


    /**
     * onClearJobs nulls four of the job fields, so those jobs are always restarted here, while the
     * source watcher, which onClearJobs leaves alone, starts only once. The database observer is
     * not started here but on the first write in syncStepsInDB.
     */
    override suspend fun initDailyStepsCounter(activity: Activity) {
        stepDataSource.initializeActiveSource()
        onClearJobs()

        if (syncStepsBackendAndDBJob == null) {
            syncStepsBackendAndDBJob = syncStepsBackendAndDB()
        }
        if (syncStepsDataJob == null) {
            syncStepsDataJob = syncStepsData(activity)
        }
        if (observeChangingStepSourceJob == null) {
            observeChangingStepSourceJob = observeStepSourceChanging()
        }

        workManager.setupCleanDailyStepsDatabaseWorker()
    }

    /**
     * Reads the current value of the daily data state once; anything but Success writes nothing.
     */
    private fun syncStepsBackendAndDB(): Job = coroutineScope.launch {
        val result = dailyDataRepository.getDailyDataState().value
        if (result is Result.Success) {

            syncStepsInDB(
                stepsAmount = (result.value as DailyData).steps,
                date = Date().setDayStartTime(),
                incomeSource = IncomeStepSourceType.BE
            )
        }
    }

    /**
     * Does nothing when no source is active.
     */
    override suspend fun loginToActiveStepSource(activity: Activity) {
        stepDataSource.getActiveStepSourceEnum()
            ?.let { loginToStepSource(activity, it) }
    }

    override suspend fun loginToStepSource(activity: Activity, stepSource: StepSourceEnum) {
        stepDataSource.loginToStepSource(
            activity = activity,
            stepSource = stepSource,
            LoginToStepSourceHandler(stepSource, this)
        )
    }

    override suspend fun logoutActiveStepSource() {
        stepDataSource.getActiveStepSourceEnum()
            ?.let { logoutStepSource(it) }
    }

    /**
     * Only acts when the given source is the active one; the logout runs in the repository's
     * scope, so this call returns before it finishes.
     */
    override suspend fun logoutStepSource(stepSource: StepSourceEnum) {
        if (stepDataSource.getActiveStepSourceEnum() == stepSource) {
            coroutineScope.launch {
                LogoutStepSourceAction(this@StepsDataRepositoryImpl, stepSource)()
            }
        }
    }

    override suspend fun isLoggedInWith(stepSource: StepSourceEnum): Boolean =
        stepDataSource.isLoggedInWith(stepSource)

    override fun observeDailySteps(): SharedFlow<Result<Int>> = stepsSharedFlow

    override fun resetReplayCacheSubscriptions() {
        googleFitSubscribedMutableSharedFlow.resetReplayCache()
        dismissSignInGoogleFitMutableSharedFlow.resetReplayCache()
    }

    override fun observeGoogleFitSubscribed(): SharedFlow<Boolean> = googleFitSubscribedSharedFlow

    override fun observeDismissSignInGoogleFit(): SharedFlow<Boolean> =
        dismissSignInGoogleFitSharedFlow

    /**
     * False when no source is active.
     */
    override suspend fun isStepSourceConnected(): Boolean {
        return stepDataSource.getActiveStepSourceEnum()?.let { isLoggedInWith(it) } ?: false
    }

    override suspend fun getActiveStepSource(): StepSourceEnum? =
        stepDataSource.getActiveStepSourceEnum()

    /**
     * Emits the value read at call time once and does not follow later changes.
     */
    override suspend fun getActiveStepSourceFlow(): Flow<StepSourceEnum?> =
        flowOf(stepDataSource.getActiveStepSourceEnum())

    override fun authorizeFitBit(accessToken: String, userId: String, expiresIn: Long) {
        stepDataSource.authorizeFitBit(accessToken, userId, expiresIn)
    }

    /**
     * Each completed subscription emits true on the Google Fit subscribed flow.
     */
    override suspend fun subscribeGoogleFit(activity: Activity) {
        stepDataSource.subscribeGoogleFit(activity) {
            emitGoogleFitSubscribed()
        }
    }

    /**
     * Today's row is found by the day-start time and the database mapping of the active source.
     */
    override suspend fun getStepsForToday(): DailyStepsEntity? {
        val todayTime = Date().setDayStartTime().time
        return dailyStepsRoomDataSource.getDailyStepsForSource(
            date = todayTime,
            stepSource = stepDataSource.getActiveStepSourceEnum().mapToStepSourcesDB()
        )
    }

    /**
     * The date and source are fixed when launched; onDayChanged relaunches it for a new day.
     */
    private fun observeDailyStepsDatabase() = coroutineScope.launch {
        val sourceDB = stepDataSource.getActiveStepSourceEnum()
            .mapToStepSourcesDB()
        val timeInMilliSeconds = Date().setDayStartTime().time
        observingDBStepSource = sourceDB

        dailyStepsRoomDataSource.getDailyStepsForSourceFlow(
            date = timeInMilliSeconds,
            stepSource = sourceDB
        )
            .cancellable()
            .collect(DailyStepsCollector(this@StepsDataRepositoryImpl))
    }

    /**
     * collectLatest cancels the handler for the previous source as soon as a new active source
     * arrives.
     */
    private fun observeStepSourceChanging() = coroutineScope.launch {
        stepDataSource.activeSourceEnumStateFlow.collectLatest {
            StepSourceChangingHandler(this@StepsDataRepositoryImpl)(it)
        }
    }

    internal fun emitGoogleFitSubscribed() {
        coroutineScope.launch {
            googleFitSubscribedMutableSharedFlow.emit(true)
        }
    }

    /**
     * Returns as soon as the emission is launched, without waiting for it.
     */
    override suspend fun dismissSignInGoogleFit() {
        coroutineScope.launch {
            dismissSignInGoogleFitMutableSharedFlow.emit(true)
        }
    }

    // One read-and-write of today's row at a time: after a refresh the backend's count and the
    // source's count arrive together, and writing a count read before the other's write would take
    // the row back down.
    private val syncInDBLock = Mutex()

    /**
     * A count passes the decrease check, is raised to the local row's count if that is at least as
     * large, and is stored under the active source. Example: local row 1200, incoming 1000 with
     * nothing pushed yet, so 1200 is written; incoming 1500 writes 1500. A zero always passes the
     * first check but, with a local row of 800, 800 is kept.
     */
    internal suspend fun syncStepsInDB(
        stepsAmount: Int,
        date: Date,
        incomeSource: IncomeStepSourceType
    ): Unit = syncInDBLock.withLock {
        var stepCount = stepsAmount

        // A non-zero count below the last synced value is only reported, not stored
        if (stepCount != 0 && stepCount < lastSyncDailyStepsAmount) {
            logDecreasedStepsCountEvent(lastSyncDailyStepsAmount, stepCount)
            return
        }

        val localStepsAmount = getStepsForToday()?.stepsAmount ?: 0

        // The condition reduces to local >= incoming, so a write never lowers today's row.
        if (localStepsAmount == stepCount || localStepsAmount >= stepCount) stepCount =
            localStepsAmount

        val sourceDB = stepDataSource.getActiveStepSourceEnum()
            .mapToStepSourcesDB()

        val dailySteps = DailyStepsEntity(
            stepSource = sourceDB,
            date = date,
            stepsAmount = stepCount,
            incomeSource = incomeSource
        )

        // Keep a single backend entry per day
        if (dailySteps.incomeSource == IncomeStepSourceType.BE) {
            dailyStepsRoomDataSource.getAllStepsForSourceIncome(IncomeStepSourceType.BE)
                ?.forEach {
                    if (CalendarUtils.isSameDay(it.date.time, dailySteps.date.time)) {
                        dailyStepsRoomDataSource.delete(it)
                    }
                }
        }
        dailyStepsRoomDataSource.addSteps(dailySteps)

        // The first completed write starts the observer that publishes counts.
        if (stepsEmitterJob == null) {
            stepsEmitterJob = observeDailyStepsDatabase()
        }
    }

    /**
     * The source name is an empty string when no source is active.
     */
    private suspend fun logDecreasedStepsCountEvent(from: Int, to: Int) {
        analyticsInteractor.log(
            StepsCountDecreased(
                stepsSource = getActiveStepSource()?.itemName ?: "",
                fromStepsCount = from,
                toStepsCount = to
            )
        )
    }

    /**
     * The stored date only moves forward; null means no sync has been recorded yet.
     */
    private suspend fun updateLastSyncDate(lastSyncDate: Long) {
        val currentSyncDate = generalData.getLastSyncDate()
        if (currentSyncDate == null || lastSyncDate > currentSyncDate) {
            generalData.setLastSyncDate(lastSyncDate)
        }
    }

    /**
     * Keeps the larger of the stored and the new count.
     */
    private suspend fun updateLatestDailySteps(latestDailySteps: Int) {
        val currentSyncDate = generalData.getLatestDailySteps()
        if (currentSyncDate == null || latestDailySteps > currentSyncDate) {
            generalData.setLatestDailySteps(latestDailySteps)
        }
    }

    /**
     * Each tick checks for a day change, reads the source, stores the count, then pushes it or
     * starts a catch-up, and sleeps for the source's own sync delay; Nothing and Failure results
     * are only logged.
     */
    private fun syncStepsData(activity: Activity): Job = coroutineScope.launch {
        while (isActive) {
            val today = Date()

            if (!areDaysTheSame(today, currentObservingDate)) {
                onDayChanged(today)
            }

            when (val result = stepDataSource.getDailySteps()) {
                is Result.Success -> {
                    val stepCount = result.value

                    syncStepsInDB(
                        stepsAmount = stepCount,
                        date = Date().setDayStartTime(),
                        incomeSource = IncomeStepSourceType.STEPS_PROVIDER
                    )

                    startSyncingPreviousStepsIfNeededOrUpdateDailySteps(activity, stepCount)
                }
                is Result.Nothing -> Timber.i("observeDailySteps - No steps detected")
                is Result.Failure -> Timber.i("observeDailySteps - failed")
            }

            delay(stepDataSource.getSyncDelay())
        }
    }

    private suspend fun startSyncingPreviousStepsIfNeededOrUpdateDailySteps(
        activity: Activity,
        stepsAmount: Int
    ) {
        // While a catch-up is running, today's count is stored locally but not pushed.
        if (isStepsHistorySyncInProgress()) return

        // Replaced rather than cleared, so a helper still holding the old map keeps it.
        unsyncedStepsByDaysQueue = mutableMapOf()
        val currentDateInMs = Date().time
        val lastSyncDate = generalData.getLastSyncDate()

        // Example: a last sync yesterday evening gives false here, so today's count is queued and
        // past days are caught up; with no sync recorded at all, the count goes straight to
        // updateRemoteDailySteps.
        val syncedToday = lastSyncDate != null && Date(lastSyncDate).isToday()

        if (lastSyncDate != null && !syncedToday) {
            unsyncedStepsByDaysQueue[Date().time] = stepsAmount

            syncUnSyncedStepsFromPastJob = syncUnSyncedStepsFromPast(
                activity = activity,
                lastSyncDateInMs = lastSyncDate,
                currentDateInMs = currentDateInMs
            )
        } else {
            updateRemoteDailySteps(stepsAmount)
        }
    }

    /**
     * Runs on Dispatchers.Default under its own Job, so onClearJobs reaches it through the field
     * but cancelling coroutineScope does not. The caller then stores the launched child job in the
     * same field.
     */
    private fun syncUnSyncedStepsFromPast(
        activity: Activity,
        lastSyncDateInMs: Long,
        currentDateInMs: Long
    ): Job {
        val job = Job()
        syncUnSyncedStepsFromPastJob = job
        return CoroutineScope(job + Dispatchers.Default).launch {
            UnSyncedStepsFromPastSync(
                currentDateInMs,
                lastSyncDateInMs,
                this@StepsDataRepositoryImpl,
                activity
            )()
        }
    }

    /**
     * Only a non-zero count above the last pushed one is sent, and the mark moves only after the
     * backend accepts it. Example: last 500, 500 is skipped, 650 is sent and becomes the new mark.
     */
    internal suspend fun updateRemoteDailySteps(dailySteps: Int) {
        if (dailySteps != 0 && dailySteps > lastSyncDailyStepsAmount) {
            val today = Date()
            updateRemoteStepsForDate(
                stepsAmount = dailySteps,
                date = today,
                syncDate = today.time
            ) {
                lastSyncDailyStepsAmount = dailySteps
            }
        }
    }

    /**
     * The count is sent as a Float. On success the latest count and last sync date are raised,
     * with zero counts logged to analytics; an unauthorized backend error tears everything down; a
     * Nothing result is ignored.
     */
    internal suspend fun updateRemoteStepsForDate(
        stepsAmount: Int,
        date: Date,
        syncDate: Long,
        onSuccess: () -> Unit = UpdateRemoteStepsForDateNoOp
    ) {
        when (val result = stepsInteractor.setStepsForDate(stepsAmount.toFloat(), date)) {
            is Result.Success -> {
                if (stepsAmount == 0) {
                    logZeroStepsReportedEvent(stepsAmount, date)
                }
                updateLatestDailySteps(stepsAmount)
                updateLastSyncDate(syncDate)
                onSuccess()
            }
            is Result.Failure -> {
                if ((result.error as? BackendException)?.isUnauthorizedException() == true) {
                    onCleared()
                }
            }
            else -> {}
        }
    }

    /**
     * After the scope is cancelled, any later launch in it is cancelled at once; the source
     * watcher's field is left set.
     */
    private fun onCleared() {
        coroutineScope.cancel()
        stepsEmitterJob = null
        syncStepsDataJob = null
        syncUnSyncedStepsFromPastJob = null
        syncStepsBackendAndDBJob = null
    }

    /**
     * Cancels and nulls the four sync jobs but leaves the source watcher running.
     */
    private fun onClearJobs() {
        stepsEmitterJob?.cancel()
        syncStepsDataJob?.cancel()
        syncUnSyncedStepsFromPastJob?.cancel()
        syncStepsBackendAndDBJob?.cancel()

        stepsEmitterJob = null
        syncStepsDataJob = null
        syncUnSyncedStepsFromPastJob = null
        syncStepsBackendAndDBJob = null
    }

    private suspend fun logZeroStepsReportedEvent(stepsAmount: Int, lastSyncDate: Date) {
        analyticsInteractor.log(
            ZeroStepsReported(
                stepsSource = getActiveStepSource()?.itemName ?: "",
                stepsAmount = stepsAmount,
                lastSyncDailyStepsAmount = lastSyncDailyStepsAmount,
                lastSyncDate = lastSyncDate
            )
        )
    }

    /**
     * Tracks the job field, so it turns false only when something nulls it.
     */
    private fun isStepsHistorySyncInProgress() = syncUnSyncedStepsFromPastJob != null

    /**
     * Resetting the mark to -1 lets the new day's first count pass both the decrease check and the
     * remote update gate, and the observer is relaunched for the new day-start.
     */
    private fun onDayChanged(today: Date) {
        stepsEmitterJob?.cancel()
        currentObservingDate = today
        lastSyncDailyStepsAmount = -1
        stepsEmitterJob = observeDailyStepsDatabase()
    }
}
