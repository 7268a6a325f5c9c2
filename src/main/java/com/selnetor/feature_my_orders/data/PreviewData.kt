/*
 * Provides fixed sample data: one order record and a view model stub whose state stays empty and
 * whose hooks do nothing.
 */
package com.selnetor.feature_my_orders.data

import com.selnetor.core_apollo.data.OrderDetailsData
import com.selnetor.feature_my_orders.viewmodels.MyOrdersScreenViewModel

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Arguments are positional strings passed straight to the constructor.
 */
val previewOrderDetailsData: OrderDetailsData =
    OrderDetailsData(
        "",
        "title",
        "10",
        "",
        "21.04.2021",
        "",
        ""
    )

/**
 * Anonymous subclass with fresh flows, so no loading or errors ever appear.
 */
val emptyMyOrdersScreenViewModel: MyOrdersScreenViewModel = run {
    object : MyOrdersScreenViewModel() {
        override val state: MutableStateFlow<MyTransactionsState> = MutableStateFlow(
            MyTransactionsState()
        )
        override val isPaginationLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)

        /**
         * Returning false means pagination is never requested.
         */
        override fun hasItemsToPaginate(): Boolean {
            return false
        }

        override fun paginateNewItems() {}

        override fun showErrorMessage(message: String?) {}
    }
}
