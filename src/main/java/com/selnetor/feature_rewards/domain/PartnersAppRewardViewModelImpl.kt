/*
 * On creation, reads the stored push-campaign flag into state; a later user choice shows at once
 * and then sends a subscribe request. Both tasks run on the IO dispatcher in viewModelScope and
 * write the same state flow, so their order of arrival matters. Tap, success and failure each log
 * an analytics event. Failures go to processErrorMessage, and updateErrorMessage is the hook that
 * puts a message into state.
 */
package com.selnetor.feature_rewards.domain

import androidx.lifecycle.viewModelScope
import com.selnetor.core_analytics_repository.data.PartnerNotifyButtonTapped
import com.selnetor.core_analytics_repository.data.PartnerNotifyFailed
import com.selnetor.core_analytics_repository.data.PartnerNotifySubscribed
import com.selnetor.core_apollo.domain.RewardsInteractor
import com.selnetor.core_apollo.domain.SubscribeUserToPushCampaignInteractor
import com.selnetor.core_utils.utils.ErrorFlowVMForImpl
import com.selnetor.core_utils.utils.Result
import com.selnetor.core_utils.utils.defaultShowErrorMessage
import com.selnetor.core_utils.utils.processErrorMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PartnersAppRewardViewModelImpl(
    private val rewardsInteractor: RewardsInteractor,
    private val subscribeToPushCampaignInteractor: SubscribeUserToPushCampaignInteractor
) : PartnersAppRewardViewModel(), ErrorFlowVMForImpl {

    override var showErrorJob: Job? = null
    override val state: MutableStateFlow<PartnersAppRewardState> =
        MutableStateFlow(PartnersAppRewardState.default())

    // Set once the user has chosen a value, so the initial stored read does not replace it.
    @Volatile
    private var isSubscribeChosenByUser = false

    init {
        viewModelScope.launch(Dispatchers.IO) {
            when (val response = rewardsInteractor.getIsSubscribeToPushCampaign()) {
                is Result.Success ->
                    state.update {
                        // The check runs inside update, so a choice made before the read returns
                        // wins. For example, the user sets true, the read returns false, and the
                        // state keeps true.
                        if (isSubscribeChosenByUser) it else it.copy(isSubscribe = response.value)
                    }

                is Result.Failure -> processErrorMessage(result = response)
                is Result.Nothing -> Unit
            }
        }
    }

    override fun subscribeToPushCampaign(isSubscribe: Boolean) {
        isSubscribeChosenByUser = true
        // The UI reflects the choice right away, before the request completes.
        state.update { it.copy(isSubscribe = isSubscribe) }

        logAnalyticsEvent(PartnerNotifyButtonTapped)

        viewModelScope.launch(Dispatchers.IO) {
            // The request does not take isSubscribe. On success the returned value replaces the
            // value set above; on failure the state keeps it.
            when (val response = subscribeToPushCampaignInteractor.subscribeUserToPushCampaign()) {
                is Result.Success -> {
                    state.update { it.copy(isSubscribe = response.value) }

                    logAnalyticsEvent(PartnerNotifySubscribed)
                }

                is Result.Failure -> {
                    logAnalyticsEvent(PartnerNotifyFailed)

                    processErrorMessage(result = response)
                }
                is Result.Nothing -> Unit
            }
        }
    }

    override fun showErrorMessage(message: String?) {
        defaultShowErrorMessage(message = message)
    }

    override fun updateErrorMessage(message: String?) {
        state.update { it.copy(errorMessage = message) }
    }

}
