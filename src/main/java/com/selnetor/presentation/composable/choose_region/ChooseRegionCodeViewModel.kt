/*
 * Abstract contract for the region-code screen's view model. It combines BaseViewModel,
 * ConfirmationRegion and ErrorFlowVM, and exposes RegionCodeState as a StateFlow.
 */
package com.selnetor.presentation.composable.choose_region

import com.selnetor.core_languages.regions.ConfirmationRegion
import com.selnetor.core_utils.analytics_utils.viewmodel.BaseViewModel
import com.selnetor.core_utils.utils.ErrorFlowVM
import com.selnetor.data.RegionCodeState

import kotlinx.coroutines.flow.StateFlow

abstract class ChooseRegionCodeViewModel : BaseViewModel(), ConfirmationRegion, ErrorFlowVM {

    /**
     * Subclasses decide what confirming does, since no behaviour is defined here.
     */
    abstract fun confirmChosenRegion()

    abstract override val state: StateFlow<RegionCodeState>

}
