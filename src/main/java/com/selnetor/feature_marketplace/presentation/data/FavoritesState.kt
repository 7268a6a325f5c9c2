/*
 * Holds the favorites screen's UI state: a loading flag, the loaded favorite offers and an
 * optional error message.
 */
package com.selnetor.feature_marketplace.presentation.data

import com.selnetor.core_apollo.data.PublishedOffersEntity
import com.selnetor.core_utils.utils.ErrorFlowState
import com.selnetor.core_utils.utils.LoadableState
import com.selnetor.core_utils.utils.RefreshableDataState

data class FavoritesState(
    override val isLoading: Boolean = false,
    val favorites: List<PublishedOffersEntity> = listOf(),
    override val errorMessage: String? = null
) : LoadableState, ErrorFlowState, RefreshableDataState<FavoritesState> {
    /**
     * Clears only the offer list and keeps the loading flag and error message, so a refresh starts
     * from an empty list without hiding a pending error.
     */
    override fun invalidateRefreshableData() =
        copy(isLoading, favorites = listOf(), errorMessage = errorMessage)
}
