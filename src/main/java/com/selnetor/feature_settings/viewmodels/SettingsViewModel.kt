/*
 * Declares what a settings screen calls: a StateFlow of SettingsUiState to observe, plus one
 * handler for each user action or shown pop-up in the rate-us and logout flows, and one for
 * contact-us.
 */
package com.selnetor.feature_settings.viewmodels

import android.content.Context
import com.selnetor.core_utils.analytics_utils.viewmodel.BaseViewModel
import com.selnetor.feature_settings.data.SettingsUiState
import kotlinx.coroutines.flow.StateFlow

abstract class SettingsViewModel : BaseViewModel() {
    abstract val state: StateFlow<SettingsUiState>

    abstract fun onCancelRatingButtonClicked()

    // RateUs dialog
    abstract fun onRateUsPopUpPresented()

    abstract fun onRateNowButtonClicked()

    abstract fun onLogoutButtonClicked()

    abstract fun onLogoutConfirmationPopUpPresented()

    abstract fun onLogoutConfirmButtonClicked(context: Context, onDone: () -> Unit)

    abstract fun onLogoutCancelButtonClicked()

    abstract fun onContactUsClicked(activityContext: Context)
}
