/*
 * Immutable snapshot of the profile screen. The loading and error fields satisfy LoadableState and
 * ErrorFlowState, and every section has a default, so ProfileState() is a valid initial state.
 */
package com.selnetor.feature_profile.data

import com.selnetor.core_utils.compose.other.ChartData
import com.selnetor.core_utils.utils.ErrorFlowState
import com.selnetor.core_utils.utils.LoadableState

data class ProfileState(
    override val isLoading: Boolean = false,
    val userInfo: UserInfo = UserInfo(),
    val pointsHistory: PointsInfo = PointsInfo(),
    val stepsHistory: StepsInfo = StepsInfo(),
    val chartData: ChartData = ChartData(),
    val weekStreak: Int? = null,
    val currentStreakDay: Int? = null,
    val shortcutVisible: Boolean = false,
    override val errorMessage: String? = null,
) : LoadableState, ErrorFlowState
