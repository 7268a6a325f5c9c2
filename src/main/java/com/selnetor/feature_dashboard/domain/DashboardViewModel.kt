/*
 * Abstract dashboard view model that subclasses implement, exposing screen state as a StateFlow of
 * DashboardState and leaving every action to them.
 */
package com.selnetor.feature_dashboard.domain

import com.selnetor.core_utils.analytics_utils.viewmodel.BaseViewModel
import com.selnetor.core_utils.utils.ErrorFlowVM
import com.selnetor.feature_dashboard.data.DashboardState
import kotlinx.coroutines.flow.StateFlow

abstract class DashboardViewModel : BaseViewModel(), ErrorFlowVM {
    abstract fun onScreenCreated()
    abstract fun onBottomBannerClicked()
    /**
     * Narrows the inherited state property to a StateFlow of DashboardState.
     */
    abstract override val state: StateFlow<DashboardState>
    abstract fun checkJoiningLeaderboard(leaderboardId: String, isActiveLeaderboard: () -> Unit)
}
