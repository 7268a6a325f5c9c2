/*
 * Declares the points-history view model contract, which combines the base view model, error-flow
 * and pagination roles and exposes a typed state stream.
 */
package com.selnetor.feature_points_history.viewmodels

import com.selnetor.core_apollo.data.PaginatableVM
import com.selnetor.core_utils.analytics_utils.viewmodel.BaseViewModel
import com.selnetor.core_utils.utils.ErrorFlowVM
import com.selnetor.feature_points_history.data.PointsHistoryState
import kotlinx.coroutines.flow.StateFlow

abstract class PointsHistoryViewModel : BaseViewModel(), ErrorFlowVM, PaginatableVM {
    /**
     * Narrows the inherited state to PointsHistoryState.
     */
    abstract override val state: StateFlow<PointsHistoryState>
    abstract fun refreshData()
}
