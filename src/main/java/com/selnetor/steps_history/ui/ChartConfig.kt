/*
 * Groups the bar width with the bar, grid and label colours used for a chart, and supplies one
 * fixed default set.
 */
package com.selnetor.steps_history.ui

import androidx.compose.ui.graphics.Color

internal data class ChartConfig(
    val barWidth: Float,
    val barColor: Color,
    val gridColor: Color,
    val labelColor: Color,
) {
    companion object {
        val Default = ChartConfig(
            barWidth = 16.toDp(),
            barColor = Color.Red,
            gridColor = Color.Green,
            labelColor = Color.Blue
        )
    }
}
