/*
 * Base for the privacy screen view model: subclasses own the mutable state, while callers read it
 * only through uiState.
 */
package com.selnetor.feature_settings.viewmodels

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.selnetor.core_utils.analytics_utils.viewmodel.BaseViewModel

abstract class SettingsPrivacyViewModel: BaseViewModel() {

    protected abstract val _uiState: MutableState<SettingsPrivacyUiState>
    val uiState: State<SettingsPrivacyUiState> get() = _uiState
}
