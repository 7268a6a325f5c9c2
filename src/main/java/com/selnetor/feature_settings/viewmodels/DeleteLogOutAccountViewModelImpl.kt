/*
 * Runs account deletion or log-out through the interactor in viewModelScope, wrapping each call in
 * loadableBlock, then calls the caller's endAction on the main dispatcher. The only state is a
 * flow holding the isLoading flag, which changes only through setIsLoading.
 */
package com.selnetor.feature_settings.viewmodels

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.selnetor.core_apollo.domain.DeleteLogOutAccountInteractor
import com.selnetor.core_utils.utils.LoadableVMForImpl
import com.selnetor.core_utils.utils.Result
import com.selnetor.feature_settings.data.DeleteLogOutAccountState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DeleteLogOutAccountViewModelImpl(
    private val deleteLogOutAccountInteractor: DeleteLogOutAccountInteractor
) : DeleteLogOutAccountViewModel(), LoadableVMForImpl {

    /**
     * The flag starts false, before any delete or log-out call is made.
     */
    override val state: MutableStateFlow<DeleteLogOutAccountState> =
        MutableStateFlow(DeleteLogOutAccountState(false))

    override fun deleteAndLogOutAccount(context: Context, endAction: () -> Unit) {
        viewModelScope.launch {
            val result = loadableBlock {
                deleteLogOutAccountInteractor.deleteAndLogOutAccount(context)
            }
            // endAction runs only on Result.Success, so any other result leaves the caller where
            // it is.
            if (result is Result.Success) {
                withContext(Dispatchers.Main) { endAction.invoke() }
            }
        }
    }

    override fun logOutAccount(context: Context, endAction: () -> Unit) {
        viewModelScope.launch {
            loadableBlock {
                deleteLogOutAccountInteractor.logOutAccount(context)
            }
            // Unlike deletion, log-out calls endAction whatever loadableBlock returned.
            withContext(Dispatchers.Main) { endAction.invoke() }
        }
    }

    override fun setIsLoading(isLoading: Boolean) {
        // update applies the copy atomically, so two calls racing on the flow do not drop each
        // other's write.
        state.update { it.copy(isLoading = isLoading) }
    }

}
