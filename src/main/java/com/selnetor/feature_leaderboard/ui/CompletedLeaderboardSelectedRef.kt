/*
 * Binds a view model so that a String leaderboard id passed to this function reaches
 * onCompletedLeaderboardSelected.
 */
package com.selnetor.feature_leaderboard.ui

import com.selnetor.feature_leaderboard.viewmodels.LeaderboardsHomeViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The name and descriptor passed to the base class must match the view model method.
 */
private class CompletedLeaderboardSelectedRef(
    receiver: LeaderboardsHomeViewModel
) : FunctionReferenceImpl(1, receiver, LeaderboardsHomeViewModel::class.java, "onCompletedLeaderboardSelected", "onCompletedLeaderboardSelected(Ljava/lang/String;)V", 0), (String) -> Unit {
    override fun invoke(leaderboardId: String) {
        (receiver as LeaderboardsHomeViewModel).onCompletedLeaderboardSelected(leaderboardId)
    }
}
