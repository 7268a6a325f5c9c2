/*
 * Drives account deletion for the settings screen. It logs analytics when the ViewModel is created
 * and again on confirm. It then runs the repository's delete-and-logout on the IO dispatcher
 * through loadableBlock and keeps loading and error text in one StateFlow. On success it switches
 * to the main thread to run the caller's endAction; on failure it passes the Result to
 * processErrorMessage.
 */
package com.selnetor.feature_settings.viewmodels

import android.content.Context

import androidx.lifecycle.viewModelScope

import com.selnetor.core_analytics_repository.data.ConfirmDeleteAccountButtonTapped
import com.selnetor.core_analytics_repository.data.DeleteAccountScreenViewed
import com.selnetor.core_data_repository.repository.DeleteAndLogoutDataRepository
import com.selnetor.core_utils.utils.ErrorFlowVMForImpl
import com.selnetor.core_utils.utils.LoadableVMForImpl
import com.selnetor.core_utils.utils.Result
import com.selnetor.core_utils.utils.defaultShowErrorMessage
import com.selnetor.core_utils.utils.processErrorMessage
import com.selnetor.feature_settings.data.DeleteLogOutAccountState

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

internal class SettingsDeleteAccountViewModelImpl(
    private val deleteAndLogoutDataRepository: DeleteAndLogoutDataRepository
) : SettingsDeleteAccountViewModel(), LoadableVMForImpl, ErrorFlowVMForImpl {

    /**
     * Job slot kept for the ErrorFlowVMForImpl helpers that show error messages.
     */
    override var showErrorJob: Job? = null

    init {
        logAnalyticsEvent(DeleteAccountScreenViewed)
    }

    /**
     * Starts as not loading with no error. setIsLoading and updateErrorMessage each copy only
     * their own field, so neither overwrites the other.
     */
    override val state: MutableStateFlow<DeleteLogOutAccountState> = MutableStateFlow(DeleteLogOutAccountState(false, null))

    override fun deleteAndLogOutAccount(context: Context, endAction: () -> Unit) {
        logAnalyticsEvent(ConfirmDeleteAccountButtonTapped)
        // Launched on IO so the repository call stays off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            val result =
                loadableBlock { deleteAndLogoutDataRepository.deleteAndLogout(context) }

            if (result is Result.Success) {
                result.value
                // Switches back to Main because endAction comes from the UI and must run on its
                // thread once deletion has succeeded.
                withContext(Dispatchers.Main) { endAction() }
            }

            if (result is Result.Failure) {
                processErrorMessage(result)
            }
        }
    }

    override fun setIsLoading(isLoading: Boolean) {
        state.update { it.copy(isLoading = isLoading) }
    }

    override fun updateErrorMessage(message: String?) {
        state.update { it.copy(errorMessage = message) }
    }

    override fun showErrorMessage(message: String?) {
        defaultShowErrorMessage(message)
    }
}
