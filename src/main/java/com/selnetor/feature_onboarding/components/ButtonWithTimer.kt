/*
 * Passes caller-supplied button content an enabled flag, true once the timer reports its time is
 * over, and the formatted seconds left from the timer state.
 */
package com.selnetor.feature_onboarding.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.selnetor.core_utils.utils.CountDownTimer
import com.selnetor.core_utils.utils.CountDownTimerState

@Composable
fun ButtonWithTimer(
    timer: CountDownTimer,
    state: State<CountDownTimerState>,
    buttonContent: @Composable (
        enabled: Boolean,
        formattedSeconds: String
    ) -> Unit
) {
    val canEnable = timer.isTimeHasOver()
    val text = state.value.formattedSecondsLeft
    buttonContent.invoke(canEnable, text)
}
