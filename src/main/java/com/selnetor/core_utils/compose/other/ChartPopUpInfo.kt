/*
 * Pop-up state: its visibility, the ChartInfo shown, and whether it was visible before.
 */
package com.selnetor.core_utils.compose.other

data class ChartPopUpInfo(
	val isVisible: Boolean = false,
	val chartInfo: ChartInfo? = null,
	val wasVisibleBefore : Boolean = false
)
