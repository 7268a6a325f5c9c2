/*
 * Declares the view model contract for a favorites screen. It extends BaseViewModel, adds the
 * paging and error-flow interfaces, and exposes screen data as a StateFlow of FavoritesState.
 */
package com.selnetor.feature_marketplace.presentation.viewmodels

import com.selnetor.core_apollo.data.PaginatableVM
import com.selnetor.core_utils.analytics_utils.viewmodel.BaseViewModel
import com.selnetor.core_utils.utils.ErrorFlowVM
import com.selnetor.feature_marketplace.presentation.data.FavoritesState
import kotlinx.coroutines.flow.StateFlow

abstract class FavoritesViewModel : BaseViewModel(),
    PaginatableVM,
    ErrorFlowVM {

    /**
     * Overrides the inherited state property with a flow typed to FavoritesState.
     */
    abstract override val state: StateFlow<FavoritesState>

    abstract fun refreshDate()

    abstract fun onGoToShopButtonClicked()

    /**
     * Receives both the item id and its list position.
     */
    abstract fun removeFromFavorites(id: String, index: Int)
}
