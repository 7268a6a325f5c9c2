/*
 * Exposes a String UI state. Subclasses supply the mutable _uiState, and getUiState returns that
 * same object typed as read-only State.
 */
package com.selnetor.feature_settings.viewmodels

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.selnetor.core_utils.analytics_utils.viewmodel.BaseViewModel

abstract class SettingsHelpCenterViewModel: BaseViewModel(){
    protected abstract val _uiState: MutableState<String>

    fun getUiState(): State<String> {
        return _uiState
    }
}
