package com.selnetor.feature_dashboard.domain

import android.os.Build

/**
 * Defaults start in loading, so the no-steps error stays hidden until loading ends.
 */
data class StepsState(
    val stepsToday: Int = 0,
    val isLoading: Boolean = true,
    val activeStepSourceExists: Boolean = true
) {
    // we show this error when loading has finished with no steps today
    // although a step source is active (only above API 28)
    fun shouldShowErrorForNoSteps(sdk: Int = Build.VERSION.SDK_INT): Boolean =
        stepsToday == 0 && !isLoading && activeStepSourceExists && sdk > 28
}
