/*
 * Loads the user's transactions page by page through the interactor and appends each page to one
 * state flow that the screen observes. The first page is requested on construction and later pages
 * on paging requests, both through the same guarded loader. Loading and error flags are written
 * into that same state.
 */
package com.selnetor.feature_my_orders.viewmodels

import androidx.lifecycle.viewModelScope
import com.selnetor.core_analytics_repository.data.MyOrderScreenViewed
import com.selnetor.core_apollo.data.Pagination
import com.selnetor.core_apollo.domain.MyTransactionsInteractor
import com.selnetor.core_utils.utils.ErrorFlowVMForImpl
import com.selnetor.core_utils.utils.LoadableVMForImpl
import com.selnetor.core_utils.utils.Result
import com.selnetor.core_utils.utils.defaultShowErrorMessage
import com.selnetor.feature_my_orders.data.MyTransactionsState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class MyOrdersScreenViewModelImpl(
    private val getMyTransactionsInteractor: MyTransactionsInteractor,
): MyOrdersScreenViewModel(), LoadableVMForImpl, ErrorFlowVMForImpl {

    override val state = MutableStateFlow(MyTransactionsState())
    override val isPaginationLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Cursor for the next request. It is replaced by the one returned with each successful page,
     * so the next call continues from there.
     */
    private var pagination: Pagination = Pagination()

    /**
     * The analytics event is logged only after the first page succeeds, so its order count comes
     * from the pagination the interactor returned.
     */
    init {
        loadNextTransactions {
            logAnalyticsEvent(
                event = MyOrderScreenViewed(
                    numberOfOrders = pagination.total
                )
            )
        }
    }

    override fun hasItemsToPaginate(): Boolean {
        return pagination.hasItemsToPaginate()
    }

    override fun paginateNewItems() {
        loadNextTransactions()
    }

    override fun showErrorMessage(message: String?) {
        defaultShowErrorMessage(message = message)
    }

    override fun setIsLoading(isLoading: Boolean) {
        state.update { it.copy(isLoading = isLoading) }
    }

    override fun updateErrorMessage(message: String?) {
        state.update { it.copy(errorMessage = message) }
    }

    override var showErrorJob: Job? = null

    override fun onCleared() {
        super.onCleared()
        showErrorJob?.cancel()
    }

    private fun loadNextTransactions(onDataLoaded: (() -> Unit)? = null) {
        // Skips the request while state reports loading or pagination has nothing left, so
        // repeated paging calls do not start overlapping loads.
        if (!state.value.isLoading && hasItemsToPaginate()) {
            viewModelScope.launch {
                val response = loadableBlock {
                    getMyTransactionsInteractor.getMyTransactions(savedPagination = pagination)
                }

                if (response is Result.Success) {
                    with (response.value) {
                        pagination = first
                        // Appends rather than replaces: ten transactions held plus ten returned
                        // gives twenty.
                        state.update { Data ->
                            Data.copy(transactions = Data.transactions + second) }
                    }
                    onDataLoaded?.invoke()
                }
            }
        }
    }
}
