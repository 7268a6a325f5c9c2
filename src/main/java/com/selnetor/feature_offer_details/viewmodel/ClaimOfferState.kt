/*
 * Holds one immutable snapshot of the claim-offer screen: general loading, the user's profile
 * data, a separate loading flag for purchase confirmation, the user's region if known, and an
 * error message.
 */
package com.selnetor.feature_offer_details.viewmodel

import com.selnetor.core_languages.regions.Region
import com.selnetor.core_utils.compose.state.UserProfileState
import com.selnetor.core_utils.utils.ErrorFlowState
import com.selnetor.core_utils.utils.LoadableState

data class ClaimOfferState(
    override val isLoading: Boolean,
    val personalInfo: UserProfileState,
    val confirmPurchaseLoading: Boolean,
    val userRegion: Region?,
    override val errorMessage: String?
) : ErrorFlowState, LoadableState {
    companion object {
        /**
         * Starting state, with nothing loading, an empty profile and both userRegion and
         * errorMessage null, so consumers must handle null for both.
         */
        fun default(): ClaimOfferState =
            ClaimOfferState(
                isLoading = false,
                personalInfo = UserProfileState(),
                confirmPurchaseLoading = false,
                userRegion = null,
                errorMessage = null
            )
    }
}
