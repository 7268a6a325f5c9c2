/*
 * Steps recorded for one day, named by the day string.
 */
package com.selnetor.core_apollo.data.leaderboard

data class StepDetailsRto(
    val day: String,
    val steps: Double
)
