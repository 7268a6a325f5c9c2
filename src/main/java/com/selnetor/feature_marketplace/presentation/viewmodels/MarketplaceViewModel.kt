/*
 * Declares the marketplace screen contract: a read-only state stream plus callbacks for sorting,
 * category filtering, the recommended-offer carousel, screen lifecycle, offer taps and liking.
 * Error, pagination and wallet-update behaviour come from the interfaces it extends.
 */
package com.selnetor.feature_marketplace.presentation.viewmodels

import com.selnetor.core_apollo.data.OffersSortOptions
import com.selnetor.core_apollo.data.PaginatableVM
import com.selnetor.core_apollo.data.PublishedOffersEntity
import com.selnetor.core_utils.analytics_utils.viewmodel.BaseViewModel
import com.selnetor.core_utils.utils.ErrorFlowVM
import com.selnetor.core_utils.utils.UpdateWalletData
import com.selnetor.feature_marketplace.presentation.data.MarketplaceState
import kotlinx.coroutines.flow.StateFlow

abstract class MarketplaceViewModel : BaseViewModel(),
    ErrorFlowVM, PaginatableVM, UpdateWalletData {

    companion object {
        const val EMPTY_FIELD = "-"
    }

    /**
     * Narrows state to a read-only StateFlow of MarketplaceState, so the screen can observe it but
     * not write it.
     */
    abstract override val state: StateFlow<MarketplaceState>

    abstract fun onSortMenuItemSelected(selectedOption: OffersSortOptions)

    abstract fun onSortMenuExpanded()

    abstract fun onCategoriesMenuExpanded()

    /**
     * The checked flag arrives with the category, so one callback handles both selecting and
     * unselecting.
     */
    abstract fun onCategorySelected(isChecked: Boolean, selectedCategory: String)

    abstract fun onCategoriesSelectionDismiss()

    abstract fun onCategoriesSelectionApply()

    abstract fun onScreenCreated()

    abstract fun refreshData()

    abstract fun onCurrentRecommendedOfferChanged(page: Int)

    abstract fun onScreenStarted()

    abstract fun onOfferCardClicked(offer: PublishedOffersEntity)

    abstract fun likeDislikeOffer(id: String)
}
