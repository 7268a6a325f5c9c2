/*
 * Holds the marketplace screen's UI state: offer lists, category filters, sort choice, wallet
 * balance, recommended-offer page, loading flags and errors. The screen rebuilds its refreshable
 * part through invalidateRefreshableData.
 */
package com.selnetor.feature_marketplace.presentation.data

import com.selnetor.core_apollo.data.OffersSortOptions
import com.selnetor.core_apollo.data.PublishedOffersEntity
import com.selnetor.core_utils.utils.ErrorFlowState
import com.selnetor.core_utils.utils.LoadableState
import com.selnetor.core_utils.utils.RefreshableDataState

/**
 * offerCategoriesList and selectedCategories have no defaults, so every construction must supply
 * both lists.
 */
data class MarketplaceState(
    override val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val offersList: List<PublishedOffersEntity> = listOf(),
    val totalOffers: Int = 0,
    val recommendedOffers: List<PublishedOffersEntity> = listOf(),
    val offerCategoriesList: List<String>,
    val selectedCategories: List<String>,
    val walletBalance: Int? = null,
    val currentRecommendedOfferPage: Int? = null,
    val sortOptionSelected: OffersSortOptions = OffersSortOptions.NO_SORTING,
    override val errorMessage: String? = null
) : LoadableState, ErrorFlowState, RefreshableDataState<MarketplaceState> {
    /**
     * Empties offersList and recommendedOffers and sets totalOffers to 0. Loading flags and both
     * category lists are passed through. Since copy keeps unnamed fields, walletBalance,
     * currentRecommendedOfferPage, sortOptionSelected and errorMessage also stay as they were.
     */
    override fun invalidateRefreshableData() = copy(
        isLoading,
        isRefreshing = isRefreshing,
        offersList = listOf(),
        totalOffers = 0,
        recommendedOffers = listOf(),
        offerCategoriesList,
        selectedCategories
    )
}
