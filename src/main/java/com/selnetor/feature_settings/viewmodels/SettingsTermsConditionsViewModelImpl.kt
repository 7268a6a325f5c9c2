/*
 * Backs the terms-of-use screen: state starts as a default SettingsTermsConditionsUiState and is
 * replaced, in a coroutine launched at construction, by one carrying the termsOfUseUrl for the
 * region saved in preferences.
 */
package com.selnetor.feature_settings.viewmodels

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.selnetor.core_analytics_repository.data.TermsScreenViewed
import com.selnetor.core_languages.urls.GeneralUrlsManager
import com.selnetor.core_utils.storage.getUrlBySavedInPreferencesRegion
import kotlinx.coroutines.launch

internal class SettingsTermsConditionsViewModelImpl(generalUrlsManager: GeneralUrlsManager) :
    SettingsTermsConditionsViewModel() {

    override val _uiState: MutableState<SettingsTermsConditionsUiState> =
        mutableStateOf(SettingsTermsConditionsUiState())

    init {
        viewModelScope.launch {
            _uiState.value =
                SettingsTermsConditionsUiState(generalUrlsManager.getUrlBySavedInPreferencesRegion().termsOfUseUrl)
            // Logged only after that URL lookup returns, in the same coroutine.
            logAnalyticsEvent(TermsScreenViewed)
        }
    }
}
