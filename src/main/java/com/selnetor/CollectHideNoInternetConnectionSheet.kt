/*
 * Collects hide requests from the activity's navigation manager and, whenever the no-internet
 * bottom sheet is visible, hides it. The Nothing return type means the collection never returns
 * normally and runs until its coroutine is cancelled.
 */
package com.selnetor

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState

@OptIn(ExperimentalMaterialApi::class)
suspend fun collectHideNoInternetConnectionSheet(
    activity: MainActivity,
    noInternetSheetState: ModalBottomSheetState,
    noInternetConnectionIsVisible: MutableState<Boolean>
): Nothing = activity.navigationManager.hideNoInternetConnectionSheet.collect {
    val sheetState = noInternetSheetState
    if (sheetState.isVisible) {
        setNoInternetConnectionVisible(
            visible = true,
            noInternetConnectionIsVisible
        )
        // The visibility flag stays true while this suspending hide runs and is set false only
        // after it completes.
        sheetState.hide()
        setNoInternetConnectionVisible(
            visible = false,
             noInternetConnectionIsVisible
        )
    }
}
