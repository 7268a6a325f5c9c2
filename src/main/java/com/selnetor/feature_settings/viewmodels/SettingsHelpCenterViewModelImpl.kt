/*
 * Looks up the help center URL for the region saved in preferences and publishes it as Compose
 * state. The FAQ screen view is logged only after that lookup returns.
 */
package com.selnetor.feature_settings.viewmodels

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.selnetor.core_analytics_repository.data.FaqScreenViewed
import com.selnetor.core_languages.urls.GeneralUrlsManager
import com.selnetor.core_utils.storage.getUrlBySavedInPreferencesRegion
import kotlinx.coroutines.launch

class SettingsHelpCenterViewModelImpl constructor(
    generalUrlsManager: GeneralUrlsManager
) : SettingsHelpCenterViewModel() {

    /**
     * Holds an empty string until the coroutine in init stores the URL.
     */
    override val _uiState = mutableStateOf("")

    init {
        viewModelScope.launch {
            _uiState.value = generalUrlsManager.getUrlBySavedInPreferencesRegion().helpCenterUrl

            logAnalyticsEvent(FaqScreenViewed)
        }
    }

}
