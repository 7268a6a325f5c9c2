/*
 * Loads the points history page by page through the interactor and publishes it as a date-grouped
 * list in the state flow. The first load runs from init under the screen-wide loading flag and
 * then logs an analytics event. Later pages go through paginateNewItems under the separate
 * pagination flag. Raw date/item pairs build up across pages and are regrouped after each
 * successful page. refreshData swaps in a fresh Pagination, so replies to requests made before the
 * refresh are dropped.
 */
package com.selnetor.feature_points_history.viewmodels

import com.selnetor.core_analytics_repository.data.PointHistoryViewed
import com.selnetor.core_apollo.data.HistoryItem
import com.selnetor.core_apollo.data.Pagination
import com.selnetor.core_apollo.domain.GetPointsHistoryInteractor
import com.selnetor.core_utils.utils.ErrorFlowVMForImpl
import com.selnetor.core_utils.utils.LoadableVMForImpl
import com.selnetor.core_utils.utils.baseLoadableBlock
import com.selnetor.core_utils.utils.defaultShowErrorMessage
import com.selnetor.core_utils.utils.launch
import com.selnetor.core_utils.utils.processErrorMessage
import com.selnetor.feature_points_history.data.PointsHistoryState
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class PointsHistoryViewModelImpl(
    private val pointsHistoryInteractor: GetPointsHistoryInteractor,
) : PointsHistoryViewModel(),
    LoadableVMForImpl,
    ErrorFlowVMForImpl {

    override var showErrorJob: Job? = null
    override val state: MutableStateFlow<PointsHistoryState> =
        MutableStateFlow(PointsHistoryState())
    override val isPaginationLoading = MutableStateFlow(false)

    private var pagination = Pagination()
    /**
     * Holds the pairs from every page loaded so far; refreshData replaces it with a new list
     * rather than clearing it.
     */
    private var rawDateToHistoryItemsList = mutableListOf<Pair<Date, HistoryItem.PointsItem>>()
    private val sdf = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())

    override fun refreshData() {
        // The new instance makes the identity check in subPaginatePointsItems reject any reply to
        // a request made before the refresh.
        pagination = Pagination()
        rawDateToHistoryItemsList = mutableListOf()
        // Clearing the flag lets the guard in getHistoryPoints pass even while an older page
        // request is still running.
        setIsPaginationLoading(false)

        getHistoryPoints()
    }

    init {
        getHistoryPoints {
            logAnalyticsEvent(PointHistoryViewed)
        }
    }

    override fun onCleared() {
        showErrorJob?.cancel()

        super.onCleared()
    }

    private fun getHistoryPoints(onLoaded: () -> Unit = {}) {
        // Skips the load if a page request is already running or the pagination reports no more
        // pages.
        if (!isPaginationLoading.value && hasItemsToPaginate()) {
            launch(Dispatchers.IO) {
                baseLoadableBlock(
                    isLoadingReceiver = ::setIsLoading
                ) { subPaginatePointsItems() }
                // Called after the load block, so only the init call, which passes a real
                // callback, logs the event.
                onLoaded()
            }
        }
    }

    private fun setIsPaginationLoading(isLoading: Boolean) {
        isPaginationLoading.value = isLoading
    }

    // Groups items by date, putting a date header before each group
    private fun restructurePointsItems(
        pairedItems: List<Pair<Date, HistoryItem.PointsItem>>,
    ): List<HistoryItem> {
        val newItems = mutableListOf<HistoryItem>()
        // groupBy keeps the order in which keys first appear, e.g. pairs (d1,a),(d2,b),(d1,c)
        // become [d1 header, a, c, d2 header, b]; keys match on the whole Date value, not only the
        // day.
        val groupedByDate = pairedItems.groupBy { it.first }

        for ((date, items) in groupedByDate) {
            val formattedDate = sdf.format(date)
            newItems.add(HistoryItem.Date(formattedDate))
            newItems.addAll(items.map { it.second })
        }

        return newItems
    }

    override fun showErrorMessage(message: String?) {
        defaultShowErrorMessage(message)
    }

    override fun hasItemsToPaginate(): Boolean = pagination.hasItemsToPaginate()

    override fun paginateNewItems() {
        if (!isPaginationLoading.value && hasItemsToPaginate()) {
            // Set before launching so a second call arriving before the coroutine starts is
            // rejected.
            setIsPaginationLoading(true)
            launch(Dispatchers.IO) {
                subPaginatePointsItems()
            }
        }
    }

    private suspend fun subPaginatePointsItems() {
        // Captures the instance this request belongs to.
        val requestedPagination = pagination
        baseLoadableBlock(
            isLoadingReceiver = ::setIsPaginationLoading
        ) {
            pointsHistoryInteractor
                .getPointsHistory(pagination)
                .onFailure {
                    processErrorMessage(it, true)
                }
                .onSuccess { (newPagination, newItems) ->
                    if (pagination !== requestedPagination) return@onSuccess
                    pagination = newPagination
                    rawDateToHistoryItemsList.addAll(newItems)

                    // Regroups the whole list, so a date whose items span two pages still gets a
                    // single header.
                    val pagedItems = restructurePointsItems(rawDateToHistoryItemsList)
                    state.update {
                        it.copy(historyPoints = pagedItems)
                    }
                }
        }
    }

    override fun updateErrorMessage(message: String?) {
        state.update {
            it.copy(errorMessage = message)
        }
    }

    override fun setIsLoading(isLoading: Boolean) {
        state.update {
            it.copy(isLoading = isLoading)
        }
    }
}
