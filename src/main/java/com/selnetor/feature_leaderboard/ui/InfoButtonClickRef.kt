package com.selnetor.feature_leaderboard.ui

import com.selnetor.feature_leaderboard.viewmodels.LeaderboardsHomeViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

// Function references that route UI events back to the Leaderboards Home view model.
private class InfoButtonClickRef(
    receiver: LeaderboardsHomeViewModel
) : FunctionReferenceImpl(0, receiver, LeaderboardsHomeViewModel::class.java, "onInfoButtonClicked", "onInfoButtonClicked()V", 0), () -> Unit {
    /**
     * The constructor only takes a LeaderboardsHomeViewModel, so this cast of receiver always
     * succeeds. Calls onInfoButtonClicked with no arguments.
     */
    override fun invoke() {
        (receiver as LeaderboardsHomeViewModel).onInfoButtonClicked()
    }
}
