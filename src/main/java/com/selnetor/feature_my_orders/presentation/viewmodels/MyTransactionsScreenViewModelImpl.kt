/*
 * Loads the transactions list one page at a time: the first page is requested on construction, and
 * each later paginateNewItems call fetches the next page through the interactor. Each successful
 * result brings a new Pagination cursor, which replaces the stored one, and a batch of items,
 * which is appended to state. Loading and error changes arrive through setIsLoading and
 * updateErrorMessage, which write into the same MutableStateFlow, so the screen observes a single
 * state object.
 */
package com.selnetor.feature_my_orders.presentation.viewmodels

import androidx.lifecycle.viewModelScope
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

internal class MyTransactionsScreenViewModelImpl(
    private val getMyTransactionsInteractor: MyTransactionsInteractor,
) : MyTransactionsScreenViewModel(), LoadableVMForImpl, ErrorFlowVMForImpl {

    override var showErrorJob: Job? = null
    override val state: MutableStateFlow<MyTransactionsState> =
        MutableStateFlow(MyTransactionsState())
    override val isPaginationLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Cursor for the next page; it is replaced only after a successful fetch, so a failed page is
     * requested again with the same cursor.
     */
    private var pagination: Pagination = Pagination()

    init {
        paginateNewItems()
    }

    private fun loadNextTransactions() {
        // Skips the request while state reports loading or when the cursor says no further pages
        // remain, so repeated triggers do not stack requests.
        if (state.value.isLoading || !hasItemsToPaginate()) return

        viewModelScope.launch {
            val result = loadableBlock {
                getMyTransactionsInteractor.getMyTransactions(pagination)
            }
            if (result is Result.Success) {
                // The result pair holds the next cursor first and the page's items second; new
                // items go after the existing ones, so the list keeps fetch order.
                pagination = result.value.first
                state.update { transactions ->
                    transactions.copy(transactions = transactions.transactions + result.value.second)
                }
            }
        }
    }

    override fun hasItemsToPaginate(): Boolean {
        return pagination.hasItemsToPaginate()
    }

    override fun paginateNewItems() {
        loadNextTransactions()
    }

    override fun showErrorMessage(message: String) {
        defaultShowErrorMessage(message)
    }

    override fun setIsLoading(isLoading: Boolean) {
        state.update { it.copy(isLoading = isLoading) }
    }

    override fun updateErrorMessage(message: String) {
        state.update { it.copy(errorMessage = message) }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels any pending error-display job so it does not outlive the view model.
        showErrorJob?.cancel()
    }
}
