/*
 * Drives the server-problem screen by pairing a countdown timer with retry and dismissal actions.
 * The countdown lives in one MutableStateFlow exposed as state. onScreenStarted launches a timer
 * coroutine in viewModelScope that lowers the count by one each second. resendRequest asks the API
 * client to repeat its last call, and popBackStack hides the server-error sheet before navigating
 * up.
 */
package com.selnetor.presentation.composable.error

import androidx.lifecycle.viewModelScope

import com.selnetor.core_apollo.domain.ApiClient
import com.selnetor.core_navigation.NavigationManager

import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class ServerProblemViewModelImpl(
    private val apiClient: ApiClient,
    private val navigationManager: NavigationManager,
) : ServerProblemViewModel() {
    override val state = MutableStateFlow(ServerProblemState())

    override fun resendRequest() {
        viewModelScope.launch {
            apiClient.retryLastCall()
        }
    }

    override fun popBackStack() {
        navigationManager.setServerExceptionSheetVisibility(false)
        navigationManager.navigateUp()
    }

    private var countDownJob: Job? = null

    // Decrements the countdown once per second; the coroutine is cancelled once it drops below 1.
    override fun onScreenStarted() {
        // A running timer is kept. A finished one is relaunched, but the state is never reset, so
        // it stops at once because the count is below 1.
        if (countDownJob?.isActive == true) return
        countDownJob = viewModelScope.launch {
            if (!isActive) return@launch
            if (state.value.countDown < 1) cancel()
            delay(1_000)
            while (true) {
                val countDown = state.value.countDown
                state.update { it.copy(countDown = countDown - 1) }
                if (!isActive) return@launch
                // cancel() only marks the job as cancelled, and the next delay then throws
                // CancellationException and ends the loop. Starting from 10, the count reaches 0
                // after about ten seconds.
                if (state.value.countDown < 1) cancel()
                delay(1_000)
            }
        }
    }
}
