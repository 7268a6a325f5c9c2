/*
 * Contract for the server-problem screen: it exposes the countdown state, starts the timer,
 * retries the last call and dismisses the screen.
 */
package com.selnetor.presentation.composable.error

import com.selnetor.core_utils.analytics_utils.viewmodel.BaseViewModel

import kotlinx.coroutines.flow.StateFlow

abstract class ServerProblemViewModel : BaseViewModel() {
    abstract val state: StateFlow<ServerProblemState>
    abstract fun onScreenStarted()
    abstract fun resendRequest()
    abstract fun popBackStack()
}
