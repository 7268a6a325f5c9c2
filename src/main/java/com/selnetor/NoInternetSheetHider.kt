/*
 * Hides the no-internet sheet for each emitted signal, clearing the visibility flag first.
 */
package com.selnetor

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

internal class NoInternetSheetHider(
    private val noInternetSheetState: ModalBottomSheetState,
    private val noInternetConnectionIsVisible: MutableState<Boolean>,
) :
    FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        noInternetConnectionIsVisible.value = false
        // Skips hide() when the sheet is already hidden; the flag is cleared either way.
        if (noInternetSheetState.isVisible) noInternetSheetState.hide()
    }
}
