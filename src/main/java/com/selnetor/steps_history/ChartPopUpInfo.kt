/*
 * Immutable visibility flags plus an optional ChartInfo, defaulting to null and false.
 */
package com.selnetor.steps_history

data class ChartPopUpInfo(
    val isVisible: Boolean,
    val chartInfo: ChartInfo? = null,
    val wasVisibleBefore: Boolean = false,
)
