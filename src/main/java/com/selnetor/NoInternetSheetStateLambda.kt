package com.selnetor

import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.MutableState

/**
 * Keeps the passed state itself, so each check reads the flag's current value.
 */
class NoInternetSheetStateLambda(
    private val noInternetConnectionIsVisible: MutableState<Boolean>
) : (ModalBottomSheetValue) -> Boolean {

    // Expanding is always allowed; other states only once the no-internet flag is cleared.
    override fun invoke(sheetValue: ModalBottomSheetValue): Boolean =
        if (sheetValue == ModalBottomSheetValue.Expanded) {
            true
        } else isNoInternetConnectionVisible(noInternetConnectionIsVisible).not()
}
