/*
 * Abstract view model for the profile screen. It narrows an inherited state stream to
 * StateFlow<ProfileState> and requires hooks for screen creation and for chart taps, where the
 * chart info may be null.
 */
package com.selnetor.feature_profile.viewmodels

import com.selnetor.core_utils.analytics_utils.viewmodel.BaseViewModel
import com.selnetor.core_utils.compose.other.ChartInfo
import com.selnetor.core_utils.utils.ErrorFlowVM
import com.selnetor.core_utils.utils.UpdateWalletData
import com.selnetor.feature_profile.data.ProfileState
import kotlinx.coroutines.flow.StateFlow

abstract class ProfileViewModel : BaseViewModel(), ErrorFlowVM, UpdateWalletData {

    abstract override val state: StateFlow<ProfileState>

    abstract fun onScreenCreated()

    abstract fun onChartClicked(
        isVisible: Boolean,
        chartInfo: ChartInfo?,
    )
}
