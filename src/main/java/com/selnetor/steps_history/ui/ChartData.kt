/*
 * Pairs the entries for the x axis with the string labels for the y axis.
 */
package com.selnetor.steps_history.ui

internal data class ChartData(
    val xAxisData: List<XAxisData>,
    val yAxisData: List<String>
)
