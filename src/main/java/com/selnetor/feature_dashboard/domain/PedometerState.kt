/*
 * Holds the pedometer gauge state: unset, zero progress, seven default ticks and milestone -1 by
 * default.
 */
package com.selnetor.feature_dashboard.domain

import com.selnetor.feature_dashboard.data.Tick

data class PedometerState(
    val isSet: Boolean = false,
    val progressScale: Float = 0f,
    val ticks: List<Tick> = List(7) { Tick() },
    var achievedMilestone: Int = -1,
)
