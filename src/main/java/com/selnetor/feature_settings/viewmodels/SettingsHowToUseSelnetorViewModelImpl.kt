/*
 * Logs the how-to screen view once, on creation. When the screen starts, it copies the
 * interactor's invite-friends points into the state flow. Each update changes only pointValue and
 * keeps the other UI state fields.
 */
package com.selnetor.feature_settings.viewmodels

import androidx.lifecycle.viewModelScope
import com.selnetor.core_analytics_repository.data.HowToScreenViewed
import com.selnetor.core_apollo.domain.RewardsSubscriptionInteractor
import com.selnetor.feature_settings.data.HowToUseSelnetorUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SettingsHowToUseSelnetorViewModelImpl constructor(
    private val rewardsSubscriptionInteractor: RewardsSubscriptionInteractor,
) : SettingsHowToUseSelnetorViewModel() {

    override val state = MutableStateFlow(HowToUseSelnetorUiState())

    init {
        logAnalyticsEvent(HowToScreenViewed)
    }

    override fun onStartScreen() {
        viewModelScope.launch {
            // Collection runs until viewModelScope is cancelled. Each call to onStartScreen starts
            // a separate collector.
            rewardsSubscriptionInteractor.pointInviteFriendsState.collectLatest { pointsToInvite ->
                state.update { it.copy(pointValue = pointsToInvite) }
            }
        }
    }
}
