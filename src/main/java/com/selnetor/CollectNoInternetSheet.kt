/*
 * Collects the no-internet sheet signal from the navigation manager and, for each emission, marks
 * the sheet visible and shows it if it is hidden.
 */
package com.selnetor

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState

internal suspend fun collectNoInternetSheet(
    activity: MainActivity,
    noInternetSheetState: ModalBottomSheetState,
    noInternetConnectionIsVisible: MutableState<Boolean>,
) {
    activity.navigationManager.showNoInternetConnectionSheet
        .collect(NoInternetSheetShower(noInternetSheetState, noInternetConnectionIsVisible))
}
