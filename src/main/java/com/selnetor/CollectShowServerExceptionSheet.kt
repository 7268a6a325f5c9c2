/*
 * On each show request, raises the server-exception flag and navigates to the server-problem
 * destination. Repeated requests are ignored until the hide collector clears the flag.
 */
package com.selnetor

import androidx.compose.runtime.MutableState
import com.selnetor.core_navigation.directions.OtherDirections

suspend fun collectShowServerExceptionSheet(
    activity: MainActivity,
    serverExceptionIsVisible: MutableState<Boolean>,
) {
    activity.navigationManager.showServerExceptionSheet.collect {
        if (!isServerExceptionVisible(serverExceptionIsVisible)) {
            setServerExceptionVisible(true, serverExceptionIsVisible)
            activity.navController?.navigate(
                OtherDirections.serverProblem.destination
            )
        }
    }
}
