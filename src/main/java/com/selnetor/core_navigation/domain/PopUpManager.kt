/*
 * Defines a popup queue contract: callers request popups and advance or hide them, while observers
 * read the current entry, or null when hidden, from a read-only shared flow.
 */
package com.selnetor.core_navigation.domain

import com.selnetor.core_navigation.data.PopUpEntry
import com.selnetor.core_utils.compose.bottom_sheet.types.PopupType

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

abstract class PopUpManager {
    protected abstract val _currentPopUpFlow: MutableSharedFlow<PopUpEntry?>
    val currentPopUpFlow: SharedFlow<PopUpEntry?> get() = _currentPopUpFlow
    var postponePopUp = true

    abstract fun popUp(popUpEntry: PopUpEntry)
    abstract fun popUp(popupType: PopupType?)
    abstract fun onNext()
    abstract fun hide()
}
