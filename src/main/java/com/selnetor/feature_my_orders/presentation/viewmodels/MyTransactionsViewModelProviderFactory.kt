/*
 * Builds the transactions view model for ViewModelProvider: a request for the abstract
 * MyTransactionsScreenViewModel class yields a MyTransactionsScreenViewModelImpl wired to the
 * given interactor, and any other class, including the Impl class itself, throws RuntimeException.
 */
package com.selnetor.feature_my_orders.presentation.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.selnetor.core_apollo.domain.MyTransactionsInteractor

internal class MyTransactionsViewModelProviderFactory(
    private val getMyTransactionsInteractor: MyTransactionsInteractor,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass == MyTransactionsScreenViewModel::class.java) {
            return MyTransactionsScreenViewModelImpl(
                getMyTransactionsInteractor,
            ) as T
        }

        throw RuntimeException("Cannot create an instance of $modelClass")
    }
}
