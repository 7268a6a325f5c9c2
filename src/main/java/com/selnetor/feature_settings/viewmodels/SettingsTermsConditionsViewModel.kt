/*
 * Base for the terms screen view model: subclasses supply the mutable state, and callers get only
 * the read-only uiState view of it.
 */
package com.selnetor.feature_settings.viewmodels

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.selnetor.core_utils.analytics_utils.viewmodel.BaseViewModel

abstract class SettingsTermsConditionsViewModel: BaseViewModel() {

    protected abstract val _uiState: MutableState<SettingsTermsConditionsUiState>
    val uiState: State<SettingsTermsConditionsUiState> get() = _uiState
}
