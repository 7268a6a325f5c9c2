/*
 * Selects which settings sheet is shown: log out, rate the app, or none.
 */
package com.selnetor.feature_settings.data

sealed interface SettingsSheetState {
    object LogOutTheApp : SettingsSheetState
    object RateTheApp : SettingsSheetState
    object NoState : SettingsSheetState
}
