/*
 * Binds a view model so that a String leaderboard id passed to this function reaches
 * onActiveLeaderboardSelected.
 */
package com.selnetor.feature_leaderboard.ui

import com.selnetor.feature_leaderboard.viewmodels.LeaderboardsHomeViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The name and descriptor passed to the base class must match the view model method.
 */
private class ActiveLeaderboardSelectedRef(
    receiver: LeaderboardsHomeViewModel
) : FunctionReferenceImpl(1, receiver, LeaderboardsHomeViewModel::class.java, "onActiveLeaderboardSelected", "onActiveLeaderboardSelected(Ljava/lang/String;)V", 0), (String) -> Unit {
    override fun invoke(leaderboardId: String) {
        (receiver as LeaderboardsHomeViewModel).onActiveLeaderboardSelected(leaderboardId)
    }
}
