/*
 * A second bound reference to onCreateLeaderboardButtonClicked, so a separate entry point triggers
 * the same view model action.
 */
package com.selnetor.feature_leaderboard.ui

import com.selnetor.feature_leaderboard.viewmodels.LeaderboardsHomeViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 0 and the ()V descriptor describe a method with no parameters.
 */
private class CreateLeaderboardFromListClickRef(
    receiver: LeaderboardsHomeViewModel
) : FunctionReferenceImpl(0, receiver, LeaderboardsHomeViewModel::class.java, "onCreateLeaderboardButtonClicked", "onCreateLeaderboardButtonClicked()V", 0), () -> Unit {
    override fun invoke() {
        (receiver as LeaderboardsHomeViewModel).onCreateLeaderboardButtonClicked()
    }
}
