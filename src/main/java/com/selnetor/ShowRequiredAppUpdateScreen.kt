package com.selnetor

import com.selnetor.core_utils.compose.screens.AppUpdateState

/**
 * Unlike Recommended, this state is shown without any dismiss callback.
 */
private suspend fun MainActivity.showRequiredAppUpdateScreen() {
    navigationManager.showAppUpdateScreenVisibility(AppUpdateState.Required)
}
