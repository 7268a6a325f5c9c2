/*
 * Provides preview fixtures for the points history feature: a view model stub that stays empty and
 * ignores every action, and a fixed list of history entries. The list interleaves date headers
 * with the points entries under them and covers orders, steps, custom sources and rewards.
 */
package com.selnetor.feature_points_history.data

import com.selnetor.core_apollo.data.HistoryItem
import com.selnetor.core_apollo.type.SourceType
import com.selnetor.feature_points_history.viewmodels.PointsHistoryViewModel
import kotlinx.coroutines.flow.MutableStateFlow

fun getEmptyPointsHistoryViewModel(): PointsHistoryViewModel {
    // Each member is overridden, so the preview shows an idle, empty screen with no loading,
    // pagination or error.
    return object : PointsHistoryViewModel() {
        override val state: MutableStateFlow<PointsHistoryState> = MutableStateFlow(PointsHistoryState())
        override val isPaginationLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)
        override fun paginateNewItems() { }
        /**
         * Returning false tells the list that there is nothing more to load.
         */
        override fun hasItemsToPaginate(): Boolean { return false }
        override fun refreshData() { }
        override fun showErrorMessage(message: String?) { }

    }
}


/**
 * Each points entry belongs to the nearest date entry above it, e.g. the first order (-15) and the
 * 1162-step entry (18 points) share the first header. Orders carry negative amounts.
 */
private val testTransactions: List<HistoryItem> = listOf(
    HistoryItem.Date("15.01.2022"),
    HistoryItem.PointsItem.Order(orderID = "61dda7d2a688ce0012069d48", pointsAmount = -15),
    HistoryItem.PointsItem.Steps(stepsAmount = 1162, pointsAmount = 18),
    HistoryItem.Date("16.01.2022"),
    HistoryItem.PointsItem.Steps(stepsAmount = 512, pointsAmount = 7),
    HistoryItem.PointsItem.Custom(type = SourceType.UserInvite, pointsAmount = 10),
    HistoryItem.PointsItem.Reward(kRewards = 5, pointsAmount = 123),
    HistoryItem.PointsItem.Reward(kRewards = 10, pointsAmount = 234),
    HistoryItem.PointsItem.Custom(type = SourceType.AdminPoints, pointsAmount = 1000),
    HistoryItem.PointsItem.Reward(kRewards = 15, pointsAmount = 456),
    HistoryItem.PointsItem.Order(orderID = "61dda7d2a688ce0012069d48", pointsAmount = -40),
    HistoryItem.Date("17.01.2022"),
    HistoryItem.PointsItem.Reward(kRewards = 20, pointsAmount = 567),
    HistoryItem.PointsItem.Steps(stepsAmount = 1512, pointsAmount = 15),
    HistoryItem.PointsItem.Reward(kRewards = 30, pointsAmount = 678),
    HistoryItem.PointsItem.Custom(type = SourceType.WatchingVideo, pointsAmount = 100),
    HistoryItem.Date("18.01.2022"),
    HistoryItem.PointsItem.Reward(kRewards = 40, pointsAmount = 789),
)

/**
 * Exposes the private list so that the preview parameter provider can use it.
 */
fun getTestTransactions() = testTransactions
