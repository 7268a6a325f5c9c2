/*
 * Contract for the how-to-use screen: a read-only flow of UI state, plus a start hook the screen
 * calls.
 */
package com.selnetor.feature_settings.viewmodels

import com.selnetor.core_utils.analytics_utils.viewmodel.BaseViewModel
import com.selnetor.feature_settings.data.HowToUseSelnetorUiState
import kotlinx.coroutines.flow.StateFlow

abstract class SettingsHowToUseSelnetorViewModel: BaseViewModel() {

    abstract val state: StateFlow<HowToUseSelnetorUiState>

    abstract fun onStartScreen()
}
