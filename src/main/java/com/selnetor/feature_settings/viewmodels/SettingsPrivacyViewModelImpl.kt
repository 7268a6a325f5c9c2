/*
 * Loads the privacy policy URL for the region saved in preferences into Compose state, then logs
 * the privacy policy screen view.
 */
package com.selnetor.feature_settings.viewmodels

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.selnetor.core_analytics_repository.data.PrivacyPolicyScreenViewed
import com.selnetor.core_languages.urls.GeneralUrlsManager
import com.selnetor.core_utils.storage.getUrlBySavedInPreferencesRegion
import kotlinx.coroutines.launch

class SettingsPrivacyViewModelImpl constructor(
    generalUrlsManager: GeneralUrlsManager
) : SettingsPrivacyViewModel() {

    override val _uiState: MutableState<SettingsPrivacyUiState> =
        mutableStateOf(SettingsPrivacyUiState())

    init {
        viewModelScope.launch {
            // Replaces the whole state object rather than copying it. The analytics event below
            // fires only after the URL lookup returns.
            _uiState.value = SettingsPrivacyUiState(
                privacyPolicyUrl = generalUrlsManager.getUrlBySavedInPreferencesRegion().privacyPolicyUrl
            )

            logAnalyticsEvent(PrivacyPolicyScreenViewed)
        }
    }

}
