/*
 * Opens the no-internet sheet in one of two ways: as a flow collector it sets the flag and shows a
 * hidden sheet, and as a callback it goes through the activity's navigation manager.
 */
package com.selnetor

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

internal class NoInternetSheetShower(
    private val noInternetSheetState: ModalBottomSheetState?,
    private val noInternetConnectionIsVisible: MutableState<Boolean>?,
    private val activity: MainActivity? = null,
) :
    FlowCollector<Unit>, () -> Unit {
    /**
     * In this callback-only form emit does nothing, because both state fields are null.
     */
    constructor(activity: MainActivity) : this(null, null, activity)

    override suspend fun emit(value: Unit) {
        noInternetConnectionIsVisible?.value = true
        if (noInternetSheetState?.isVisible == false) noInternetSheetState.show()
    }

    override fun invoke() {
        activity?.navigationManager?.setNoInternetConnectionSheetVisibility(true)
    }
}
