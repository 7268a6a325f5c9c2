/*
 * Forwards a call with no arguments to the view model's onSeeAllActiveLeaderboardsClicked through
 * a bound function value.
 */
package com.selnetor.feature_leaderboard.ui

import com.selnetor.feature_leaderboard.viewmodels.LeaderboardsHomeViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

private class SeeAllActiveClickRef(
    receiver: LeaderboardsHomeViewModel
) : FunctionReferenceImpl(0, receiver, LeaderboardsHomeViewModel::class.java, "onSeeAllActiveLeaderboardsClicked", "onSeeAllActiveLeaderboardsClicked()V", 0), () -> Unit {
    /**
     * The base class stores the receiver without its type, so it is cast back here.
     */
    override fun invoke() {
        (receiver as LeaderboardsHomeViewModel).onSeeAllActiveLeaderboardsClicked()
    }
}
