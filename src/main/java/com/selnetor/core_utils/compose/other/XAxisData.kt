/*
 * Holds one x-axis entry: a short label, a today flag, the activity values and a full date label.
 */
package com.selnetor.core_utils.compose.other

data class XAxisData(
    val label: String = "",
    val isToday: Boolean,
    val activity: UserActivity,
    val fullDateLabel: String
)
