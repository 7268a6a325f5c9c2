/*
 * Serves the delete/log-out view model to a ViewModelProvider by building the implementation class
 * around the interactor the factory was constructed with.
 */
package com.selnetor.feature_settings.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.selnetor.core_apollo.domain.DeleteLogOutAccountInteractor

internal class DeleteLogOutAccountViewModelFactory(
    private val deleteLogOutAccountInteractor: DeleteLogOutAccountInteractor
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only a request for exactly the abstract type is served; asking for the implementation
        // class or any other class throws below.
        if (modelClass == DeleteLogOutAccountViewModel::class.java) {
            @Suppress("UNCHECKED_CAST")
            return (DeleteLogOutAccountViewModelImpl(
                deleteLogOutAccountInteractor
            ) as T)
        }

        throw RuntimeException("Cannot create an instance of $modelClass")
    }
}
