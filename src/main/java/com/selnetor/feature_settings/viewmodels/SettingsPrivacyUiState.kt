/*
 * Holds the privacy policy URL, empty until a view model loads it.
 */
package com.selnetor.feature_settings.viewmodels

data class SettingsPrivacyUiState(
    val privacyPolicyUrl: String = "",
)
