/*
 * One step count, held as a Double, for a day that may be null.
 */
package com.selnetor.core_data_repository.data.leaderboard

import java.util.Date

data class StepDetails(
    val day: Date?,
    val steps: Double
)
