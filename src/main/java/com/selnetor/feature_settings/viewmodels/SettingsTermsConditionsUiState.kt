/*
 * Holds the terms of use URL, empty until a view model loads it.
 */
package com.selnetor.feature_settings.viewmodels

data class SettingsTermsConditionsUiState(
    val termsOfUseUrl: String = "",
)
