/*
 * Forwards a call with no arguments to the view model's onSeeAllCompletedLeaderboardsClicked
 * through a bound function value.
 */
package com.selnetor.feature_leaderboard.ui

import com.selnetor.feature_leaderboard.viewmodels.LeaderboardsHomeViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 0 and the ()V descriptor must match that method's signature.
 */
private class SeeAllCompletedClickRef(
    receiver: LeaderboardsHomeViewModel
) : FunctionReferenceImpl(0, receiver, LeaderboardsHomeViewModel::class.java, "onSeeAllCompletedLeaderboardsClicked", "onSeeAllCompletedLeaderboardsClicked()V", 0), () -> Unit {
    override fun invoke() {
        (receiver as LeaderboardsHomeViewModel).onSeeAllCompletedLeaderboardsClicked()
    }
}
