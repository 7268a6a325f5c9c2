/*
 * Contract for the my-orders screen view model, combining the base view model with error reporting
 * and paging, and exposing screen state read-only.
 */
package com.selnetor.feature_my_orders.viewmodels

import com.selnetor.core_apollo.data.PaginatableVM
import com.selnetor.core_utils.analytics_utils.viewmodel.BaseViewModel
import com.selnetor.core_utils.utils.ErrorFlowVM
import com.selnetor.feature_my_orders.data.MyTransactionsState
import kotlinx.coroutines.flow.StateFlow

abstract class MyOrdersScreenViewModel:
    BaseViewModel(),
    ErrorFlowVM,
    PaginatableVM {

    abstract override val state: StateFlow<MyTransactionsState>
}
