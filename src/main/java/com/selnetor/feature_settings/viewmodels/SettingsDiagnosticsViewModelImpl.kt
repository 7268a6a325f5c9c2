/*
 * Fetches diagnostic text from the repository once, when the ViewModel is created, and keeps it in
 * a StateFlow with loading and copy-message fields. A long press copies that text to the clipboard
 * with vibration, shows a localized confirmation through the CopyFlowVMForImpl helpers and logs
 * analytics. onCleared cancels any pending copy-message job.
 */
package com.selnetor.feature_settings.viewmodels

import android.content.Context

import androidx.lifecycle.viewModelScope

import com.selnetor.core_analytics_repository.data.DiagnosticsInfoCopied
import com.selnetor.core_analytics_repository.data.DiagnosticsScreenViewed
import com.selnetor.core_data_repository.repository.DiagnosticInfoRepository
import com.selnetor.core_localization.R
import com.selnetor.core_utils.utils.CopyFlowVMForImpl
import com.selnetor.core_utils.utils.LoadableVMForImpl
import com.selnetor.core_utils.utils.copyToClipboardWithVibration
import com.selnetor.core_utils.utils.defaultShowCopyMessage
import com.selnetor.feature_settings.data.SettingsDiagnosticsState

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

internal class SettingsDiagnosticsViewModelImpl(
    private val diagnosticInfoRepository: DiagnosticInfoRepository
): SettingsDiagnosticsViewModel(), LoadableVMForImpl, CopyFlowVMForImpl {

    override val state = MutableStateFlow(value = SettingsDiagnosticsState())
    override var showCopyJob: Job? = null

    init {
        loadDiagnosticsInfo()
        logAnalyticsEvent(DiagnosticsScreenViewed)
    }

    /**
     * The repository call sits inside the update lambda, and MutableStateFlow.update reruns the
     * lambda when another update lands at the same time, so the call can repeat. isLoading is
     * cleared in the same atomic write as the data.
     */
    private fun loadDiagnosticsInfo() {
        viewModelScope.launch(Dispatchers.IO) {
            state.update {
                it.copy(
                    isLoading = false,
                    diagnosticsInfo = diagnosticInfoRepository.getDiagnosticInfo()
                )
            }
        }
    }

    private fun copyDiagnosticInfoToClipboard(activityContext: Context) {
        // Copies whatever toString returns for the current value, even if loading has not finished
        // yet.
        activityContext.copyToClipboardWithVibration(state.value.diagnosticsInfo.toString())
        showCopyMessage(activityContext.getString(R.string.error_feedback_14))
    }

    override fun onLongPressed(activityContext: Context) {
        copyDiagnosticInfoToClipboard(activityContext)
        logAnalyticsEvent(DiagnosticsInfoCopied)
    }

    override fun setIsLoading(isLoading: Boolean) {
        state.update { it.copy(isLoading = isLoading) }
    }

    override fun showCopyMessage(message: String) {
        defaultShowCopyMessage(message)
    }

    override fun updateCopyMessage(message: String?) {
        state.update { it.copy(copyMessage = message) }
    }

    override fun onCleared() {
        // Stops a pending copy-message job so it does not outlive the ViewModel.
        showCopyJob?.cancel()
        super.onCleared()
    }
}
