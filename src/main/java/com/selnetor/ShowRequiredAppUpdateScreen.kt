/*
 * Puts the app-update screen into its Required state through the navigation manager.
 */
package com.selnetor

import com.selnetor.core_utils.compose.screens.AppUpdateState

internal suspend fun MainActivity.showRequiredAppUpdateScreen() {
    navigationManager.showAppUpdateScreenVisibility(AppUpdateState.Required)
}
