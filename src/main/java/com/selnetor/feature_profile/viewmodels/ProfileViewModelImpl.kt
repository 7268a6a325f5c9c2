/*
 * Builds the profile screen's single ProfileState in a MutableStateFlow from the user profile
 * repository, the wallet and streak interactors and the step history repository. Wallet collection
 * starts at construction and rewrites the points section each time the wallet flow emits a
 * success. onScreenCreated runs loadData on the IO dispatcher, which fills user info, then step
 * history, then streak, then the shortcut flag, in that order. Only after that sequence does it
 * log the screen-viewed event from whatever step values are then in state. Chart taps only change
 * the popup part of the chart data and log an analytics event.
 */
package com.selnetor.feature_profile.viewmodels

import androidx.lifecycle.viewModelScope
import com.selnetor.core_analytics_repository.data.ProfileScreenViewed
import com.selnetor.core_analytics_repository.data.StepHistoryGraphTapped
import com.selnetor.core_apollo.domain.StreakInteractor
import com.selnetor.core_apollo.domain.WalletInteractor
import com.selnetor.core_data_repository.repository.StepsHistoryDataRepository
import com.selnetor.core_data_repository.repository.UserProfileDataRepository
import com.selnetor.core_languages.regions.RegionsV2
import com.selnetor.core_utils.compose.other.ChartInfo
import com.selnetor.core_utils.compose.other.ChartPopUpInfo
import com.selnetor.core_utils.storage.GeneralDataStorage
import com.selnetor.core_utils.utils.LoadableVMForImpl
import com.selnetor.core_utils.utils.ErrorFlowVMForImpl
import com.selnetor.core_utils.utils.Result
import com.selnetor.core_utils.utils.StringResource
import com.selnetor.core_utils.utils.defaultShowErrorMessage
import com.selnetor.core_utils.utils.getCurrentWeek
import com.selnetor.core_utils.utils.getPreviousWeek
import com.selnetor.core_utils.utils.processErrorMessage
import com.selnetor.core_utils.utils.toPointsFormatted
import com.selnetor.feature_profile.data.PointsInfo
import com.selnetor.feature_profile.data.ProfileState
import com.selnetor.feature_profile.data.StepsInfo
import com.selnetor.feature_profile.data.mapToChartData
import com.selnetor.feature_profile.data.toUserInfo
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * calendarFactory supplies the Calendar that anchors the week ranges; the default reads the
 * current time in the default time zone and locale.
 */
class ProfileViewModelImpl(
    private val userProfileDataRepository: UserProfileDataRepository,
    private val walletInteractor: WalletInteractor,
    private val streakInteractor: StreakInteractor,
    private val stepsHistoryDataRepository: StepsHistoryDataRepository,
    private val generalData: GeneralDataStorage,
    private val stringResource: StringResource,
    private val calendarFactory: () -> Calendar = { Calendar.getInstance() }
) : ProfileViewModel(),
    LoadableVMForImpl,
    ErrorFlowVMForImpl {

    override var showErrorJob: Job? = null
    // Every writer goes through update, so the wallet collector and loadData, both running on IO,
    // each change the latest value instead of overwriting one another's fields.
    override val state = MutableStateFlow(ProfileState())

    // The analytics lambda runs only after loadData's whole sequence has finished, so totalSteps
    // and thisWeek are the values getStepsHistory wrote, or the ProfileState defaults if no
    // success arrived.
    override fun onScreenCreated() {
        loadData {
            logAnalyticsEvent(
                ProfileScreenViewed(
                    totalSteps = state.value.stepsHistory.totalSteps,
                    weeklySteps = state.value.stepsHistory.thisWeek
                )
            )
        }
    }

    // Nothing is read back here; the points section changes only when collectWallet sees
    // walletInteractor.state emit.
    override fun execWalletDataQuery() {
        viewModelScope.launch(Dispatchers.IO) {
            walletInteractor.execQuery()
        }
    }

    // state is declared above this block, so it is already set when the collector's coroutine
    // first touches it.
    init {
        collectWallet()
    }

    override fun updateErrorMessage(message: String?) {
        state.update {
            it.copy(errorMessage = message)
        }
    }

    override fun showErrorMessage(message: String?) = defaultShowErrorMessage(message)

    override fun setIsLoading(isLoading: Boolean) {
        state.update {
            it.copy(isLoading = isLoading)
        }
    }

    // An unknown region code yields null and falls back to Monday.
    private suspend fun getFirstWeekDay(): Int {
        return RegionsV2.generateByRegionCode(generalData.getUserRegionCode())?.firstDayOfWeek
            ?: Calendar.MONDAY
    }

    private fun collectWallet() {
        viewModelScope.launch(Dispatchers.IO) {
            // collectLatest cancels work for an older wallet value when a newer one arrives, so a
            // slow profile fetch never writes stale coins.
            walletInteractor.state.collectLatest {
                when (it) {
                    is Result.Success -> {
                        it.value.let { totalCoins ->
                            val userInfoRes = loadableBlock {
                                // The profile is fetched again for every emission to get
                                // totalCoinsSpent; totalEarned is current plus spent, e.g. 120
                                // current and 30 spent give 150. A null result leaves the points
                                // section unchanged.
                                userProfileDataRepository.getUserProfileWithTotalStepsAndPoints()
                            }
                            userInfoRes?.let { user ->
                                state.update { currentState ->
                                    currentState.copy(
                                        pointsHistory = PointsInfo(
                                            current = totalCoins.toPointsFormatted(context),
                                            totalEarned = (totalCoins + user.wallet.totalCoinsSpent).toPointsFormatted(
                                                context
                                            ),
                                            spent = user.wallet.totalCoinsSpent.toPointsFormatted(
                                                context
                                            )
                                        )
                                    )
                                }
                            }

                        }
                    }

                    is Result.Failure -> processErrorMessage(it.error)
                    is Result.Nothing -> Result.Nothing<Int>()
                }
            }
        }
    }

    private fun loadData(onLoaded: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // Stays 0 when the profile fetch returns null, so StepsInfo then reports 0 total
            // steps.
            var totalSteps = 0
            val userInfoRes = loadableBlock {
                userProfileDataRepository.getUserProfileWithTotalStepsAndPoints()
            }
            userInfoRes?.let { user ->
                totalSteps = user.totalSteps
                state.update {
                    it.copy(userInfo = user.toUserInfo())
                }
            }


            // collect suspends here until the steps flow completes, so the streak and shortcut
            // updates, and onLoaded, wait for it.
            getStepsHistory(totalSteps)

            // Nothing leaves weekStreak and currentStreakDay at their previous values; only
            // Failure reports an error.
            val streakResult = streakInteractor.updateStreak()
            when (streakResult) {
                is Result.Nothing -> {}
                is Result.Failure -> processErrorMessage(streakResult.error)
                is Result.Success -> {
                    state.update {
                        it.copy(
                            weekStreak = streakResult.value.weekStreak,
                            currentStreakDay = streakResult.value.currentDay
                        )
                    }
                }
            }

            // The shortcut shows while required personal info is still incomplete.
            state.update {
                it.copy(
                    shortcutVisible = !generalData.areAllNecessaryPersonalInfoFilled()
                )
            }
            // Called on the IO coroutine, not the main thread.
            onLoaded()
        }
    }

    suspend fun getStepsHistory(totalSteps: Int) {
        val firstDayOfWeek = getFirstWeekDay()

        // HOUR 0 with AM_PM AM gives midnight; setting DAY_OF_WEEK then moves to the region's week
        // start within the week that firstDayOfWeek defines. With a Monday start, a Wednesday or a
        // Sunday both land on the preceding Monday.
        val calendar = calendarFactory().apply {
            set(Calendar.HOUR, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            set(Calendar.AM_PM, Calendar.AM)

            // Set first day of week according to region
            this.firstDayOfWeek = firstDayOfWeek

            // Always move to current week's start before calculating
            set(Calendar.DAY_OF_WEEK, this.firstDayOfWeek)
        }

        // The bounds are epoch-millisecond Longs compared with step dates; one repository query
        // spans from the previous week's start to the current week's end.
        val (currentWeekStart, currentWeekEnd) = calendar.getCurrentWeek()
        val (previousWeekStart, previousWeekEnd) = calendar.getPreviousWeek()

        stepsHistoryDataRepository.getStepsHistory(previousWeekStart, currentWeekEnd)
            .collect { result ->
                if (result is Result.Success) {
                    // A record counts toward a week only if both its start and end fall inside
                    // that week's inclusive bounds; a record that crosses a boundary counts in
                    // neither week.
                    val steps = result.value

                    // Get steps for current week more precisely
                    val currentWeekSteps = steps.filter { step ->
                        step.startDate.time in currentWeekStart..currentWeekEnd &&
                                step.endDate.time in currentWeekStart..currentWeekEnd
                    }

                    // Get steps for previous week more precisely
                    val previousWeekSteps = steps.filter { step ->
                        step.startDate.time in previousWeekStart..previousWeekEnd &&
                                step.endDate.time in previousWeekStart..previousWeekEnd
                    }

                    val currentWeekStepsCount = currentWeekSteps.sumOf { it.amount }
                    val previousWeekStepsCount = previousWeekSteps.sumOf { it.amount }
                    // null means no change; e.g. 5000 this week against 4000 last week gives true,
                    // 3000 against 4000 gives false.
                    val increase = when {
                        currentWeekStepsCount == previousWeekStepsCount -> null
                        currentWeekStepsCount > previousWeekStepsCount -> true
                        else -> false
                    }

                    val stepsInfo = StepsInfo(currentWeekStepsCount, totalSteps, increase)
                    // The chart is built from the current week's records only, with the region's
                    // first weekday passed along.
                    val chartData = currentWeekSteps.mapToChartData(stringResource, firstDayOfWeek)

                    // Non-success emissions are ignored, so the previous steps and chart remain.
                    state.update {
                        it.copy(stepsHistory = stepsInfo, chartData = chartData)
                    }
                }
            }
    }

    // A null chartInfo logs nothing; otherwise the dd.MM.yyyy date is turned into a full weekday
    // name in the default locale and the step count is truncated to Int.
    private fun logStepHistoryGraphTappedAnalyticsEvent(chartInfo: ChartInfo?) {
        chartInfo?.let {
            val inputFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
            val outputFormat = SimpleDateFormat("EEEE", Locale.getDefault())
            inputFormat.parse(it.date)?.let { date ->
                val dayOfWeek = outputFormat.format(date)
                logAnalyticsEvent(
                    StepHistoryGraphTapped(
                        weekday = dayOfWeek,
                        numberOfSteps = it.activityDistance.steps.toInt()
                    )
                )
            }
        }
    }

    override fun onChartClicked(isVisible: Boolean, chartInfo: ChartInfo?) {
        with(state) {
            // wasVisibleBefore is true only when the popup was already visible and stays visible,
            // e.g. a tap on another bar while it is open.
            update {
                it.copy(
                    chartData = it.chartData.copy(
                        popUpInfo = ChartPopUpInfo(
                            isVisible = isVisible,
                            chartInfo = chartInfo,
                            wasVisibleBefore = isVisible && it.chartData.popUpInfo.isVisible
                        )
                    )
                )
            }
        }
        // Logs on every call with a non-null chartInfo, including calls that hide the popup.
        logStepHistoryGraphTappedAnalyticsEvent(chartInfo)
    }
}
