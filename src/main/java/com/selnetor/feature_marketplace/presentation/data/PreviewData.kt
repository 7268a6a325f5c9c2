/*
 * Provides stand-alone marketplace and favorites view models whose state flows hold fixed empty
 * values and whose actions do nothing.
 */
package com.selnetor.feature_marketplace.presentation.data

import com.selnetor.core_apollo.data.OffersSortOptions
import com.selnetor.core_apollo.data.PublishedOffersEntity
import com.selnetor.feature_marketplace.presentation.viewmodels.FavoritesViewModel
import com.selnetor.feature_marketplace.presentation.viewmodels.MarketplaceViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Every action and lifecycle callback is an empty override, so calls never touch the state flow.
 */
val emptyMarketplaceViewModel: MarketplaceViewModel = object : MarketplaceViewModel() {
    // Both category lists are empty because MarketplaceState gives them no defaults. All other
    // fields keep their default empty or zero values.
    override val state: MutableStateFlow<MarketplaceState> = MutableStateFlow(
        MarketplaceState(offerCategoriesList = emptyList(), selectedCategories = emptyList())
    )
    // Starts false and is never changed, so no pagination spinner is reported.
    override val isPaginationLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)
    override fun execWalletDataQuery() {}
    override fun likeDislikeOffer(id: String) {}
    override fun refreshData() {}
    // Returns false, so a caller that checks it before paginating never calls paginateNewItems.
    override fun hasItemsToPaginate() = false
    override fun paginateNewItems() {}
    override fun onOfferCardClicked(offer: PublishedOffersEntity) {}
    override fun onCurrentRecommendedOfferChanged(page: Int) {}
    override fun onSortMenuExpanded() {}
    override fun onSortMenuItemSelected(selectedOption: OffersSortOptions) {}
    override fun onCategoriesMenuExpanded() {}
    override fun onCategorySelected(isChecked: Boolean, selectedCategory: String) {}
    override fun onCategoriesSelectionApply() {}
    override fun onCategoriesSelectionDismiss() {}
    override fun onScreenCreated() {}
    override fun onScreenStarted() {}
    override fun showErrorMessage(message: String?) {}
}

/**
 * Mirrors the marketplace instance: a fixed empty FavoritesState and no-op actions.
 */
val emptyFavoritesViewModel: FavoritesViewModel = object : FavoritesViewModel() {
    // Exposed as read-only StateFlow, so its default FavoritesState, with no favorites, no loading
    // and no error, stays fixed.
    override val state: StateFlow<FavoritesState> = MutableStateFlow(FavoritesState())
    override fun removeFromFavorites(id: String, index: Int) {}
    override fun refreshDate() {}
    // Like the marketplace flag, this stays false.
    override val isPaginationLoading: StateFlow<Boolean> = MutableStateFlow(false)
    override fun hasItemsToPaginate() = false
    override fun paginateNewItems() {}
    override fun onGoToShopButtonClicked() {}
    override fun showErrorMessage(message: String?) {}
}
