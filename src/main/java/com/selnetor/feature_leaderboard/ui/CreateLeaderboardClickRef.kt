/*
 * Exposes the view model's onCreateLeaderboardButtonClicked as a bound function value that takes
 * no arguments.
 */
package com.selnetor.feature_leaderboard.ui

import com.selnetor.feature_leaderboard.viewmodels.LeaderboardsHomeViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 0 matches the ()V descriptor: no parameters and no return value.
 */
private class CreateLeaderboardClickRef(
    receiver: LeaderboardsHomeViewModel
) : FunctionReferenceImpl(0, receiver, LeaderboardsHomeViewModel::class.java, "onCreateLeaderboardButtonClicked", "onCreateLeaderboardButtonClicked()V", 0), () -> Unit {
    override fun invoke() {
        (receiver as LeaderboardsHomeViewModel).onCreateLeaderboardButtonClicked()
    }
}
