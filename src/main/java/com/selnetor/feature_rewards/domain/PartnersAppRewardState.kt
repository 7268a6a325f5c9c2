/*
 * Screen state for the partner-app reward, holding an error message, a loading flag and the
 * subscribed flag. default() clears all three and serves as the view model's initial flow value.
 */
package com.selnetor.feature_rewards.domain

import com.selnetor.core_utils.utils.ErrorFlowState
import com.selnetor.core_utils.utils.LoadableState

data class PartnersAppRewardState(
    override val errorMessage: String?,
    override val isLoading: Boolean,
    val isSubscribe: Boolean
) : LoadableState, ErrorFlowState {
    companion object {
        fun default(): PartnersAppRewardState {
            return PartnersAppRewardState(
                errorMessage = null,
                isLoading = false,
                isSubscribe = false,
            )
        }
    }
}
