/*
 * Builds StepsHistoryViewModel for ViewModelProvider, handing it the factory's string resource,
 * step-history interactor and both dispatchers; the provider calls create with the requested
 * class.
 */
package com.selnetor.steps_history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.selnetor.core_apollo.domain.GetStepHistoryInteractor
import com.selnetor.core_utils.utils.StringResource
import kotlinx.coroutines.CoroutineDispatcher

class StepsHistoryViewModelProviderFactory(
    private val stringResource: StringResource,
    private val getStepHistoryInteractor: GetStepHistoryInteractor,
    private val ioDispatcher: CoroutineDispatcher,
    private val defaultDispatcher: CoroutineDispatcher,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Exact class equality, so subclasses and other ViewModel types reach the exception.
        if (modelClass == StepsHistoryViewModel::class.java) {
            // The unchecked cast holds because T is StepsHistoryViewModel here.
            return StepsHistoryViewModel(
                stringResource = stringResource,
                getStepHistoryInteractor = getStepHistoryInteractor,
                ioDispatcher = ioDispatcher,
                defaultDispatcher = defaultDispatcher
            ) as T
        }
        throw RuntimeException("Cannot create an instance of $modelClass")
    }
}
