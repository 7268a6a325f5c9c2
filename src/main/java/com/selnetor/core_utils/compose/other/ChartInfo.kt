/*
 * Pairs a date label and its activity with the chart's top-centre offset.
 */
package com.selnetor.core_utils.compose.other

import androidx.compose.ui.geometry.Offset

data class ChartInfo(
	val date: String,
	val activityDistance : UserActivity,
	val chartTopCenterXY : Offset
)
