/*
 * Declares the pedometer view-model contract: subclasses own the steps, coins and gauge flows, and
 * implement tick layout from a center and radius plus a data query.
 */
package com.selnetor.feature_dashboard.domain

import androidx.compose.ui.geometry.Offset
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

abstract class PedometerViewModel : ViewModel() {
    protected abstract val _stepsState: MutableStateFlow<StepsState>
    /**
     * The getter returns the subclass's flow typed as read-only, so callers see its updates but
     * cannot emit through this type.
     */
    val stepsState: StateFlow<StepsState>
        get() = _stepsState

    protected abstract val _coinsState: MutableStateFlow<CoinsState>
    val coinsState: StateFlow<CoinsState>
        get() = _coinsState

    protected abstract val _pedometerState: MutableStateFlow<PedometerState>
    val pedometerState: StateFlow<PedometerState>
        get() = _pedometerState


    abstract fun calculateScaleTicks(center: Offset, radius: Float)
    abstract fun execPedometerDataQuery()
}
