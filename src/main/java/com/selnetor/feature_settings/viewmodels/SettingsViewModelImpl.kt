/*
 * Implements the settings actions: most handlers only log an analytics event, while contact-us and
 * logout-confirm also start work in viewModelScope. Contact-us gathers the region and diagnostic
 * info on the IO dispatcher, then opens an email composer on Main. Logout runs the repository
 * logout inside loadableBlock on IO, then calls the screen's onDone on Main. Loading is reflected
 * in state through setIsLoading.
 */
package com.selnetor.feature_settings.viewmodels

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.selnetor.core_analytics_repository.data.CancelRatingButtonTapped
import com.selnetor.core_analytics_repository.data.ContactUsButtonTapped
import com.selnetor.core_analytics_repository.data.LogOutButtonTapped
import com.selnetor.core_analytics_repository.data.LogOutCancelButtonTapped
import com.selnetor.core_analytics_repository.data.LogOutConfirmationButtonTapped
import com.selnetor.core_analytics_repository.data.LogOutDetailScreenViewed
import com.selnetor.core_analytics_repository.data.RateAppScreenViewed
import com.selnetor.core_analytics_repository.data.RateNowButtonTapped
import com.selnetor.core_analytics_repository.data.SettingsScreenViewed
import com.selnetor.core_data_repository.repository.DeleteAndLogoutDataRepository
import com.selnetor.core_data_repository.repository.DiagnosticInfoRepository
import com.selnetor.core_data_repository.utils.mapToDiagnosticBodyEmail
import com.selnetor.core_utils.storage.GeneralDataStorage
import com.selnetor.core_utils.utils.LoadableVMForImpl
import com.selnetor.core_utils.utils.StringsProvider
import com.selnetor.core_utils.utils.openEmailSenderIntent
import com.selnetor.feature_settings.data.SettingsUiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class SettingsViewModelImpl(
    val deleteAndLogoutDataRepository: DeleteAndLogoutDataRepository,
    private val diagnosticInfoRepository: DiagnosticInfoRepository,
    private val generalData: GeneralDataStorage,
    private val stringsProvider: StringsProvider
) : SettingsViewModel(),
    LoadableVMForImpl {
    /**
     * Exposed as the mutable type, but in this class the only writer is setIsLoading.
     */
    override val state: MutableStateFlow<SettingsUiState> = MutableStateFlow(SettingsUiState())

    init {
        // Logged once per instance, when the view model is created.
        logAnalyticsEvent(SettingsScreenViewed)
    }

    private fun sendHelpEmail(activityContext: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            // Null when no region is saved; it is passed as is to openEmailSenderIntent.
            val localeMarket = generalData.getUserRegionCode()?.lowercase()
            val diagnosticInfo = diagnosticInfoRepository.getDiagnosticInfo()
            val diagnosticsBodyEmail = diagnosticInfo.mapToDiagnosticBodyEmail(stringsProvider)
            // The intent is started from the activity context on Main, after the IO-bound lookups
            // finish.
            withContext(Dispatchers.Main) {
                openEmailSenderIntent(activityContext, diagnosticsBodyEmail, localeMarket)
            }
        }
    }

    private fun logoutUser(
        context: Context,
        onDone: () -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            loadableBlock { deleteAndLogoutDataRepository.logout(context) }
            // onDone runs on Main only after loadableBlock returns, because both steps run in
            // order in the same coroutine.
            withContext(Dispatchers.Main) {
                onDone()
            }
        }
    }

    override fun onContactUsClicked(activityContext: Context) {
        // sendHelpEmail only launches a coroutine and returns at once, so the event below is
        // logged without waiting for the email composer.
        sendHelpEmail(activityContext)
        logAnalyticsEvent(ContactUsButtonTapped)
    }

    override fun onRateUsPopUpPresented() {
        logAnalyticsEvent(RateAppScreenViewed)
    }

    override fun onRateNowButtonClicked() {
        logAnalyticsEvent(RateNowButtonTapped)
    }

    override fun onCancelRatingButtonClicked() {
        logAnalyticsEvent(CancelRatingButtonTapped)
    }

    override fun onLogoutButtonClicked() {
        logAnalyticsEvent(LogOutButtonTapped)
    }

    override fun onLogoutConfirmationPopUpPresented() {
        logAnalyticsEvent(LogOutDetailScreenViewed)
    }

    override fun onLogoutConfirmButtonClicked(
        context: Context,
        onDone: () -> Unit
    ) {
        // The event is logged before logout starts, however the logout ends.
        logAnalyticsEvent(LogOutConfirmationButtonTapped)
        logoutUser(context, onDone)
    }

    override fun onLogoutCancelButtonClicked() {
        logAnalyticsEvent(LogOutCancelButtonTapped)
    }

    /**
     * Required by LoadableVMForImpl; copy(isLoading) sets the first constructor parameter of
     * SettingsUiState and leaves the other fields unchanged.
     */
    override fun setIsLoading(isLoading: Boolean) {
        state.update { it.copy(isLoading) }
    }
}
