/*
 * Settings screen state that holds only a loading flag, which defaults to false.
 */
package com.selnetor.feature_settings.data

import com.selnetor.core_utils.utils.LoadableState

data class SettingsUiState(
    override val isLoading: Boolean = false
) : LoadableState
