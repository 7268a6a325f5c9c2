/*
 * Pairs a start and end Long with the display text for that span.
 */
package com.selnetor.steps_history.ui

internal data class CalendarInfo(
    val start: Long,
    val end: Long,
    val dateText: String
)
