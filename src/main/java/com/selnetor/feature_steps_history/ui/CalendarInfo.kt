/*
 * Pairs a start and end Long with dateText shown for that range.
 */
package com.selnetor.feature_steps_history.ui

data class CalendarInfo(
    val start: Long,
    val end: Long,
    val dateText: String
)
