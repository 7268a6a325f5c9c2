/*
 * Clears the server-exception flag on every hide request from the navigation manager, suspending
 * while it collects.
 */
package com.selnetor

import androidx.compose.runtime.MutableState

suspend fun collectHideServerExceptionSheet(
    activity: MainActivity,
    serverExceptionIsVisible: MutableState<Boolean>,
) {
    activity.navigationManager.hideServerExceptionSheet.collect {
        setServerExceptionVisible(false, serverExceptionIsVisible)
    }
}
