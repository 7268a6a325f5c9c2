package com.selnetor.feature_points_history.data

import com.selnetor.core_apollo.data.HistoryItem
import com.selnetor.core_apollo.type.SourceType
import com.selnetor.feature_points_history.viewmodels.PointsHistoryViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Preview view model: its state never changes, pagination always reports nothing more to load, and
 * the refresh and error calls do nothing.
 */
fun getEmptyPointsHistoryViewModel(): PointsHistoryViewModel {
    return object : PointsHistoryViewModel() {
        override val state: MutableStateFlow<PointsHistoryState> = MutableStateFlow(PointsHistoryState())
        override val isPaginationLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)
        override fun paginateNewItems() { }
        override fun hasItemsToPaginate(): Boolean { return false }
        override fun refreshData() { }
        override fun showErrorMessage(message: String) { }

    }
}


/**
 * Each Date header comes before the entries of that day. Order values are negative here and all
 * others positive, so both signs get rendered.
 */
private val testTransactions: List<HistoryItem> = listOf(
    HistoryItem.Date("15.01.2022"),
    HistoryItem.PointsItem.Order(title = "61dda7d2a688ce0012069d48", value = -15),
    HistoryItem.PointsItem.Steps(steps = 1162, value = 18),
    HistoryItem.Date("16.01.2022"),
    HistoryItem.PointsItem.Steps(steps = 512, value = 7),
    HistoryItem.PointsItem.Custom(title = SourceType.UserInvite, value = 10),
    HistoryItem.PointsItem.Reward(title = 5, value = 123),
    HistoryItem.PointsItem.Reward(title = 10, value = 234),
    HistoryItem.PointsItem.Custom(title = SourceType.AdminPoints, value = 1000),
    HistoryItem.PointsItem.Reward(title = 15, value = 456),
    HistoryItem.PointsItem.Order(title = "61dda7d2a688ce0012069d48", value = -40),
    HistoryItem.Date("17.01.2022"),
    HistoryItem.PointsItem.Reward(title = 20, value = 567),
    HistoryItem.PointsItem.Steps(steps = 1512, value = 15),
    HistoryItem.PointsItem.Reward(title = 30, value = 678),
    HistoryItem.PointsItem.Custom(title = SourceType.WatchingVideo, value = 100),
    HistoryItem.Date("18.01.2022"),
    HistoryItem.PointsItem.Reward(title = 40, value = 789),
)

/**
 * Every call returns the same shared list.
 */
fun getTestTransactions() = testTransactions
