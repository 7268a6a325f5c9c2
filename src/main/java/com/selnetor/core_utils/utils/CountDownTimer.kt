package com.selnetor.core_utils.utils

import kotlinx.coroutines.flow.StateFlow

/**
 * Countdown contract that publishes its state through a StateFlow; time is over only when
 * secondsLeft equals 0.
 */
interface CountDownTimer {
    fun isTimeHasOver() = state.value.secondsLeft == 0
    fun startTimer(countSeconds: Int = 0)
    fun stopTimer()
    val state: StateFlow<CountDownTimerState>
}
