/*
 * All fields have defaults, so StepsStatisticState() gives blank total and average with isDistance
 * false.
 */
package com.selnetor.feature_steps_history.state

data class StepsStatisticState(
    val total: String = "",
    val average: String = "",
    val isDistance: Boolean = false
)
