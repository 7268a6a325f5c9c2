package com.selnetor

import androidx.compose.runtime.MutableState

/**
 * Collects navigation commands to show choosing region code sheet and updates UI state accordingly.
 * @param choosingRegionCodeIsVisible Mutable state of the visibility of the choosing region code bottom sheet.
 */
internal suspend fun MainActivity.collectShowChoosingRegionCodeSheet(choosingRegionCodeIsVisible: MutableState<Boolean>) {
	// Returns only when the flow completes, so code after this call in the same coroutine waits
	// until then.
	navigationManager.showChoosingRegionCodeSheet.collect(
		CountryChoiceCollector(this, choosingRegionCodeIsVisible),
	)
}
