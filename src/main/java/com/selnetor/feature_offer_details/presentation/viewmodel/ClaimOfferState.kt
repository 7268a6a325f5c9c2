/*
 * Immutable value holding what the claim-offer screen renders, with separate loading flags for the
 * screen and for purchase confirmation.
 */
package com.selnetor.feature_offer_details.presentation.viewmodel

import com.selnetor.core_apollo.orders.GetMyOrdersAndroidQuery
import com.selnetor.core_utils.compose.state.UserProfileState

data class ClaimOfferState(
    val isLoading: Boolean,
    val personalInfo: UserProfileState,
    val orders: List<GetMyOrdersAndroidQuery.Result>?,
    val confirmPurchaseLoading: Boolean
)
