/*
 * Holds the bar width and colours used to draw a chart.
 */
package com.selnetor.core_utils.compose.other

import androidx.compose.ui.graphics.Color
import com.selnetor.core_utils.utils.toDpAsFloat

data class ChartConfig(
	val barWidth: Float,
	val barColor: Color,
	val gridColor: Color,
	val labelColor: Color
){
	companion object {
		/**
		 * Red bars, green grid, blue labels; width is 16 through toDpAsFloat.
		 */
		val Default = ChartConfig(
			barWidth = 16.toDpAsFloat(),
			barColor = Color.Red,
			gridColor = Color.Green,
			labelColor = Color.Blue
		)
	}
}
