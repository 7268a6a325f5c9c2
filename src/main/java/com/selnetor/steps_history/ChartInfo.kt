/*
 * Immutable value bundling a date string, a UserActivity and an Offset.
 */
package com.selnetor.steps_history

import androidx.compose.ui.geometry.Offset
import com.selnetor.steps_history.ui.UserActivity

data class ChartInfo(
    val date: String,
    val activityDistance: UserActivity,
    val chartTopCenterXY: Offset,
)
