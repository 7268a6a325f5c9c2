/*
 * Gives previews a popup manager with no behaviour: requests, advancing and hiding are ignored,
 * and its flow, created without replay, never receives an emission from this class.
 */
package com.selnetor.core_navigation.domain

import com.selnetor.core_navigation.data.PopUpEntry
import com.selnetor.core_utils.compose.bottom_sheet.types.PopupType

import kotlinx.coroutines.flow.MutableSharedFlow

class PreviewPopUpManager : PopUpManager() {
    override val _currentPopUpFlow: MutableSharedFlow<PopUpEntry?> = MutableSharedFlow()
    override fun popUp(popUpEntry: PopUpEntry) {
        //do nothing
    }

    override fun popUp(popupType: PopupType?) {
        //do nothing
    }

    override fun onNext() {
        //do nothing
    }

    override fun hide() {
        //do nothing
    }
}
