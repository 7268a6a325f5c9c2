/*
 * Drives a pedometer dashboard by turning repository and wallet flows into three state flows:
 * steps, coins and the gauge. The constructor starts two collectors. One merges daily-data and
 * wallet results into coin counts. The other reads step counts and updates the gauge sweep angle
 * and milestone flags. calculateScaleTicks lays out seven gauge ticks from the companion's angles,
 * and it must run before milestone marking indexes into the tick list.
 */
package com.selnetor.feature_dashboard.domain

import androidx.compose.ui.geometry.Offset
import androidx.lifecycle.viewModelScope
import com.selnetor.core_apollo.data.DailyData
import com.selnetor.core_apollo.domain.WalletInteractor
import com.selnetor.core_data_repository.repository.DailyDataRepository
import com.selnetor.core_data_repository.repository.StepsDataRepository
import com.selnetor.core_utils.utils.Result
import com.selnetor.feature_dashboard.data.Tick
import com.selnetor.feature_dashboard.utils.ADDITIONAL_TICKS_OFFSETS_BY_INDEX
import com.selnetor.feature_dashboard.utils.TICKS_ALIGNMENTS_BY_INDEX
import com.selnetor.feature_dashboard.utils.angleToOffset
import com.selnetor.feature_dashboard.utils.calculateAchievedMilestone
import com.selnetor.feature_dashboard.utils.calculateProgressScaleSweepAngle
import com.selnetor.feature_dashboard.utils.colors0k_40k
import com.selnetor.feature_dashboard.utils.milestonesStrings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.update

class PedometerViewModelImpl(
    private val dailyDataRepository: DailyDataRepository,
    private val stepsDataRepository: StepsDataRepository,
    private val walletInteractor: WalletInteractor
) : PedometerViewModel() {

    /**
     * Steps state, written by observeSteps and observeWhenSourceIsActive.
     */
    override val _stepsState: MutableStateFlow<StepsState> = MutableStateFlow(StepsState())

    /**
     * Coin state, written only by observePoints.
     */
    override val _coinsState: MutableStateFlow<CoinsState> = MutableStateFlow(CoinsState())

    /**
     * Gauge state: ticks come from calculateScaleTicks, while the sweep angle and milestone flags
     * come from the step collector.
     */
    override val _pedometerState: MutableStateFlow<PedometerState> = MutableStateFlow(PedometerState())

    /**
     * Both collectors are launched here, so they run in parallel for the lifetime of
     * viewModelScope.
     */
    init {
        observePoints()
        observeSteps()
    }

    override fun calculateScaleTicks(center: Offset, radius: Float) {
        // Each of the seven angles is projected at three radii: the rim, 40 units inward (tick
        // end) and 80 units inward (label anchor).
        val mainTicksPoints: List<Offset> = divisionAngles.map { angle -> angleToOffset(center, radius, angle.toDouble()) }
        val additionalTicksPoints: List<Offset> = divisionAngles.map { angle -> angleToOffset(center, radius - 40, angle.toDouble()) }
        val trailingOffsetsFirstPoint: List<Offset> = divisionAngles.map { angle -> angleToOffset(center, radius - 80, angle.toDouble()) }

        // The two bottom ticks (indexes 0 and 6) are horizontal instead: their end sits 40 units
        // right of the first rim point and 40 units left of the last.
        val trailingOffsetsFirst: Offset = Offset(mainTicksPoints[0].x + 40, mainTicksPoints[0].y)
        val trailingOffsetsLast: Offset = Offset(mainTicksPoints[6].x - 40, mainTicksPoints[6].y)

        _pedometerState.update {
            val ticks: List<Tick> = mutableListOf<Tick>().apply {
                for (i in 0..6) {

                    // For bottom ticks both values are the same horizontal end point, so their
                    // label is anchored there plus the per-index offset.
                    var (trailingOffsetFirst: Offset, trailingOffsetSecond: Offset) = when (i) {
                        0 -> Pair(trailingOffsetsFirst, trailingOffsetsFirst)
                        6 -> Pair(trailingOffsetsLast, trailingOffsetsLast)
                        else -> Pair(
                            additionalTicksPoints[i],
                            trailingOffsetsFirstPoint[i]
                        )
                    }

                    // Milestone flags carry over from the previous tick at the same index and are
                    // false on first layout. Animation delays step by 100 ms, so tick 6 starts at
                    // 600 ms.
                    add(
                        Tick(
                            start = mainTicksPoints[i],
                            end = trailingOffsetFirst,
                            value = milestonesStrings[i],
                            valueOffset = trailingOffsetSecond + ADDITIONAL_TICKS_OFFSETS_BY_INDEX[i],
                            alignment = TICKS_ALIGNMENTS_BY_INDEX[i],
                            isBottomTick = i == 0 || i == 6,
                            tickColor = colors0k_40k[i],
                            isWithMilestone = it.ticks.getOrNull(i)?.isWithMilestone ?: false,
                            tickAnimationDelay = i * 100L,
                            tickAnimationDuration = 100L
                        )
                    )
                }
            }

            it.copy(isSet = true, ticks = ticks)
        }
    }

    override fun execPedometerDataQuery() {
        // Runs on the IO dispatcher: the wallet query first, then the daily-data query. Results
        // arrive through the flows collected in observePoints.
        viewModelScope.launch(Dispatchers.IO) {
            walletInteractor.execQuery()
            dailyDataRepository.execQuery()
        }
    }

    private fun observePoints() = viewModelScope.launch(Dispatchers.IO) {
        // The payload type picks the field: DailyData sets today's coins from its points, and an
        // Int sets the wallet total. Failures and other payload types leave coins unchanged.
        merge(
            dailyDataRepository.getDailyDataState(),
            walletInteractor.state
        ).collectLatest { result ->
            if (result is Result.Success) {
                when (val data = result.value) {
                    is DailyData -> _coinsState.update {
                        it.copy(coinsTodayAmount = data.points)
                    }
                    is Int -> _coinsState.update {
                        it.copy(coinsAmount = data)
                    }
                }
            }
        }
    }

    private fun observeSteps() = viewModelScope.launch {
        if (!stepsDataRepository.isStepSourceConnected()) {
            // This watcher starts before the initial flags are written. Any emission from it then
            // sets activeStepSourceExists to true.
            observeWhenSourceIsActive()
            // With no connected source, loading is cleared at once instead of waiting for a step
            // emission.
            _stepsState.update { it.copy(isLoading = false, activeStepSourceExists = false) }
        } else {
            _stepsState.update { it.copy(activeStepSourceExists = true) }
        }

        // This runs in the same coroutine after the connection check, so steps are collected only
        // once the source flags are written. Every outcome clears isLoading.
        stepsDataRepository.observeDailySteps().collect { result ->
            when (result) {
                is Result.Success -> {
                    val stepsToday = result.value
                    _stepsState.update { it.copy(stepsToday = stepsToday, isLoading = false) }
                    // The sweep angle is derived from today's count, and milestone flags are
                    // refreshed from the same count.
                    _pedometerState.update {
                        it.copy(
                            progressScale = calculateProgressScaleSweepAngle(stepsToday)
                        ).also { _ ->
                            updateMilestones(stepsToday)
                        }
                    }
                }

                is Result.Failure,
                is Result.Nothing -> {
                    _stepsState.update { it.copy(isLoading = false) }
                }
            }
        }
    }

    /**
     * Every emission, whatever its value, marks a source as present. Nothing here sets the flag
     * back to false.
     */
    private fun observeWhenSourceIsActive() {
        viewModelScope.launch {
            stepsDataRepository.observeGoogleFitSubscribed().collect {
                _stepsState.update { it.copy(activeStepSourceExists = true) }
            }
        }
    }

    fun updateMilestones(stepsToday: Int) {
        // A result of -1 means no milestone is reached. Any other value is a tick index, and ticks
        // 0 through it get marked.
        val currentMilestoneIndex = calculateAchievedMilestone(stepsToday)
        when {
            // All flags are cleared only when the count drops below every milestone while a stored
            // milestone above 0 exists. A -1 result with a stored 0 changes nothing.
            currentMilestoneIndex == -1 && _pedometerState.value.achievedMilestone > 0 -> _pedometerState.update {
                it.copy().apply {
                    ticks.forEach { tick ->
                        tick.isWithMilestone = false
                    }
                    achievedMilestone = 0
                }
            }

            currentMilestoneIndex != -1 -> _pedometerState.update {
                it.copy().apply {
                    // This assumes calculateScaleTicks has filled ticks up to this index. For
                    // example, index 3 marks ticks 0 to 3 and stores 3. Flags above the index are
                    // left as they are.
                    for (i in 0..currentMilestoneIndex) {
                        ticks[i].isWithMilestone = true
                    }
                    achievedMilestone = currentMilestoneIndex
                }
            }
        }
    }

    companion object {
        /**
         * Seven angles in degrees, 36 apart starting at 162 and wrapped below 360: 162, 198, 234,
         * 270, 306, 342, then 378 − 360 = 18. take(7) bounds the otherwise endless sequence.
         */
        val divisionAngles: List<Float> = sequence {
            // Start angle 162 degree
            yield(162f)
            // Each division is 36 degrees offset
            var nextDivisionAngle: Float = 162f + 36f
            while (true) {
                yield(nextDivisionAngle)
                nextDivisionAngle += 36f
                // Once the angle reaches 360 degrees,
                // wrap it around
                if (nextDivisionAngle >= 360f)
                    nextDivisionAngle -= 360f
            }
        }.take(7).toList()
    }
}
