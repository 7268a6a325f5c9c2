/*
 * Declares the abstract transactions screen view model that callers depend on, combining ViewModel
 * with the error-flow and pagination contracts and narrowing state to a read-only StateFlow of
 * MyTransactionsState.
 */
package com.selnetor.feature_my_orders.presentation.viewmodels

import androidx.lifecycle.ViewModel
import com.selnetor.core_apollo.data.PaginatableVM
import com.selnetor.core_utils.utils.ErrorFlowVM
import com.selnetor.feature_my_orders.data.MyTransactionsState
import kotlinx.coroutines.flow.StateFlow

internal abstract class MyTransactionsScreenViewModel :
    ViewModel(), ErrorFlowVM, PaginatableVM {
    abstract override val state: StateFlow<MyTransactionsState>
}
