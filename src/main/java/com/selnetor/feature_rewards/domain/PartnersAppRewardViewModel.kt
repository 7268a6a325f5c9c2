/*
 * Contract that exposes partner-reward state as a read-only StateFlow and adds a subscribe action.
 * The implementation narrows state to a MutableStateFlow so it can write to it.
 */
package com.selnetor.feature_rewards.domain

import com.selnetor.core_utils.analytics_utils.viewmodel.BaseViewModel
import com.selnetor.core_utils.utils.ErrorFlowVM
import kotlinx.coroutines.flow.StateFlow

abstract class PartnersAppRewardViewModel : BaseViewModel(), ErrorFlowVM {

    abstract override val state: StateFlow<PartnersAppRewardState>

    abstract fun subscribeToPushCampaign(isSubscribe: Boolean)
}
