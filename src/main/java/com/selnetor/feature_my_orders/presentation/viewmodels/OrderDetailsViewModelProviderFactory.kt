/*
 * Builds an OrderDetailsViewModel from the given interactor and order source ID when a
 * ViewModelProvider asks for one; a request for any other class throws.
 */
package com.selnetor.feature_my_orders.presentation.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.selnetor.core_apollo.domain.OrderDetailsInteractor

class OrderDetailsViewModelProviderFactory(
    private val transactionDetailsInteractor: OrderDetailsInteractor,
    private val orderSourceID: String) : ViewModelProvider.Factory {
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return when (modelClass) {
            // The match is on the exact class, so asking for a subclass also throws.
            OrderDetailsViewModel::class.java -> OrderDetailsViewModel(transactionDetailsInteractor, orderSourceID) as T
            else -> throw RuntimeException("Cannot create an instance of $modelClass")
        }
    }
}
