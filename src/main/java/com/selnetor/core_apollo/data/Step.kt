/*
 * One step record: amount and distance covered between two dates.
 */
package com.selnetor.core_apollo.data

import java.util.Date

data class Step(
    val id: String,
    val startDate: Date,
    val endDate: Date,
    val amount: Int,
    val distance: Float
)
