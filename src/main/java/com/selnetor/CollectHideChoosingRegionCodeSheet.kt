package com.selnetor

import androidx.compose.runtime.MutableState

/**
 * Collects signals to hide the choosing region code sheet and performs necessary actions.
 * @param choosingRegionCodeIsVisible Mutable state of the visibility of the choosing region code bottom sheet.
 */
internal suspend fun MainActivity.collectHideChoosingRegionCodeSheet(choosingRegionCodeIsVisible: MutableState<Boolean>) {
	// Each emission hides the sheet and reruns recognizeWhereToGo; this call returns only when the
	// flow completes.
	navigationManager.hideChoosingRegionCodeSheet.collect(
        HideChoosingRegionCodeSheetCollector(this, choosingRegionCodeIsVisible),
	)
}
