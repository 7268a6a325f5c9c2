package com.selnetor

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector of the choosing the code of the region operations' flow, which is responsible for the response to the operation cancellation.
 *
 * @property activity MainActivity.
 * @property choosingRegionCodeIsVisible Mutable state of the visibility of the choosing region code bottom sheet.
 */
internal class HideChoosingRegionCodeSheetCollector(
	private val activity: MainActivity,
	private val choosingRegionCodeIsVisible: MutableState<Boolean>,
) : FlowCollector<Unit> {
	override suspend fun emit(value: Unit) {
		// The sheet is hidden before recognizeWhereToGo runs, so any navigation it starts happens
		// with the sheet already closed.
		choosingRegionCodeIsVisible.value = false
		activity.recognizeWhereToGo()
	}
}
