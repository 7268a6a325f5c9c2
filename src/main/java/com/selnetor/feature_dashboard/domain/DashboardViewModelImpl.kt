/*
 * Drives the dashboard screen through one DashboardState flow, which the banner load, deeplink
 * handling and error reporting each update by copying the current value. Construction starts a
 * region check and a banner fetch. The fetch reads the stored region code on the IO dispatcher and
 * switches to Main to write the banner URL. onScreenCreated consumes a pending leaderboard
 * deeplink, sets a push trigger and logs sign-up completion. Errors pass through the
 * ErrorFlowVMForImpl hooks, and updateErrorMessage writes the message into state.
 */
package com.selnetor.feature_dashboard.domain

import androidx.lifecycle.viewModelScope
import com.selnetor.core_analytics_repository.data.HomeBannerTapped
import com.selnetor.core_analytics_repository.data.OneSignalTriggers
import com.selnetor.core_analytics_repository.data.SignupCompleted
import com.selnetor.core_apollo.domain.GetMarketBannerInteractor
import com.selnetor.core_data_repository.repository.LeaderboardRepository
import com.selnetor.core_navigation.NavigationManager
import com.selnetor.core_utils.storage.AuthProgressStorage
import com.selnetor.core_utils.storage.GeneralDataStorage
import com.selnetor.core_utils.utils.ErrorFlowVMForImpl
import com.selnetor.core_utils.utils.LeaderboardsLinkHelper
import com.selnetor.core_utils.utils.Result
import com.selnetor.core_utils.utils.defaultShowErrorMessage
import com.selnetor.core_utils.utils.processErrorMessage
import com.selnetor.feature_dashboard.data.DashboardState
import com.selnetor.feature_dashboard.utils.RegionCodeHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DashboardViewModelImpl(private val bannerLoaderInteractor: GetMarketBannerInteractor,
                             private val generalData: GeneralDataStorage,
                             private val authProgress: AuthProgressStorage,
                             private val leaderboardRepository: LeaderboardRepository,
                             private val regionCodeHelper: RegionCodeHelper,
                             val navigationManager: NavigationManager) :
    DashboardViewModel(),
    ErrorFlowVMForImpl {

    /**
     * Kept so that onCleared, or a repeated loadBannerUrl, can cancel a banner fetch that is still
     * running.
     */
    private var bannerLoaderJob: Job? = null
    override var showErrorJob: Job? = null

    override val state = MutableStateFlow(DashboardState())

    /**
     * Both calls only launch coroutines, so the banner fetch starts without waiting for the region
     * check to finish.
     */
    init {
        checkRegionCode()
        loadBannerUrl()
    }

    override fun onBottomBannerClicked() {
        logAnalyticsEvent(HomeBannerTapped)
    }

    override fun onScreenCreated() {
        handleLeaderboardDeeplinkIfNeeded()
        setOneSignalTrigger(OneSignalTriggers.FIRST_DASHBOARD_VIEWED)
        logSingUpCompletedAnalyticsEvent()

    }

    private fun checkRegionCode() {
        viewModelScope.launch {
            // regionCodeHelper decides whether to call this callback; when it does, the callback
            // shows the region-picking sheet.
            regionCodeHelper.isAvailableRegionCode {
                navigationManager.setChoosingRegionCodeSheetVisibility(true)
            }
        }
    }

    private fun logSingUpCompletedAnalyticsEvent() {
        viewModelScope.launch {
            // Clearing the flag after logging means a later onScreenCreated does not log
            // SignupCompleted a second time.
            if (authProgress.isSignUpFlow()) {
                logAnalyticsEvent(SignupCompleted)
                authProgress.setIsSignUpFlow(false)
            }
        }
    }

    /**
     * The callback runs only on Success, and on viewModelScope's main dispatcher. Failures go to
     * processErrorMessage, and any other Result variant is ignored.
     */
    override fun checkJoiningLeaderboard(leaderboardId: String, isActiveLeaderboard: () -> Unit) {
        viewModelScope.launch {
            when (val result = leaderboardRepository.getJoiningLeaderboard(leaderboardId)) {
                is Result.Success -> isActiveLeaderboard()
                is Result.Failure -> processErrorMessage(result)
                else -> Unit
            }
        }
    }

    override fun onCleared() {
        bannerLoaderJob?.cancel()
        bannerLoaderJob = null
        super.onCleared()
    }

    private fun handleLeaderboardDeeplinkIfNeeded() {
        // Read once, synchronously; a null value means no deeplink is pending and nothing is
        // launched.
        val leaderboardId = LeaderboardsLinkHelper.state

        if (leaderboardId != null) {
            viewModelScope.launch {
                // Expose the deeplinked id briefly, then reset it and the stored link
                state.update { it.copy(leaderboardId = leaderboardId) }
                // Collectors get 300 ms to react to the id before it returns to null.
                delay(300)
                state.update { it.copy(leaderboardId = null) }
                LeaderboardsLinkHelper.clearLinkState()
            }
        }
    }


    private fun loadBannerUrl() {
        // Cancelling any earlier load means only one job can write storeBannerUrl.
        bannerLoaderJob?.cancel()
        bannerLoaderJob = viewModelScope.launch(Dispatchers.IO) {
            // With no stored region code the job ends without a request.
            val countryCode = generalData.getUserRegionCode() ?: return@launch
            val result = bannerLoaderInteractor.getBannerByCountry(countryCode)
            // Failures are dropped silently, and storeBannerUrl keeps its previous value.
            if (result is Result.Success) {
                withContext(Dispatchers.Main) {
                    state.update { it.copy(storeBannerUrl = result.value) }
                }
            }
        }
    }

    override fun showErrorMessage(message: String?) {
        defaultShowErrorMessage(message)
    }

    override fun updateErrorMessage(message: String?) {
        // Only errorMessage changes; a null message clears it.
        state.update { it.copy(errorMessage = message) }
    }

}
