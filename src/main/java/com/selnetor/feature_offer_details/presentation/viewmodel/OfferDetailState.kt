/*
 * Holds everything the offer detail screen shows: banners, details, terms, description, claim
 * section, favorite flag, counts, orders, coin balance and transaction title. It also carries the
 * loading flag and error message that LoadableState and ErrorFlowState require.
 */
package com.selnetor.feature_offer_details.presentation.viewmodel

import com.selnetor.core_apollo.orders.GetMyOrdersAndroidQuery
import com.selnetor.core_utils.utils.ErrorFlowState
import com.selnetor.core_utils.utils.LoadableState
import com.selnetor.feature_offer_details.data.AboutOffer
import com.selnetor.feature_offer_details.data.ClaimOffer
import com.selnetor.feature_offer_details.data.ImageBanners
import com.selnetor.feature_offer_details.data.OfferDetails
import com.selnetor.feature_offer_details.data.OfferTerms

/**
 * Only offerDetails, claimOffer and orders have no defaults, so every construction must supply
 * them. Both counts default to 1 and the balance to 0.
 */
data class OfferDetailState(
    override val isLoading: Boolean = false,
    val imageBanners: ImageBanners = ImageBanners(),
    val offerDetails: OfferDetails,
    val offerTerms: OfferTerms = OfferTerms(),
    val aboutOffer: AboutOffer = AboutOffer(),
    val claimOffer: ClaimOffer,
    val isFavorite: Boolean = false,
    val purchaseCount: Int? = 1,
    val ordersCount: Int? = 1,
    val orders: List<GetMyOrdersAndroidQuery.Result>?,
    val coinsBalance: Int? = 0,
    val transactionTitle: String? = "",
    override val errorMessage: String? = null,
) : LoadableState, ErrorFlowState
