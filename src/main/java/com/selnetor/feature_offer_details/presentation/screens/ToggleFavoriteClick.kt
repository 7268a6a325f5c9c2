/*
 * Returns a click handler that toggles an offer's favorite flag and refreshes the shop lists.
 */
package com.selnetor.feature_offer_details.presentation.screens

import com.selnetor.core_navigation.directions.ShopDirections
import com.selnetor.feature_offer_details.presentation.viewmodel.OfferDetailScreenViewModel

fun ToggleFavoriteClick(
    viewModel: OfferDetailScreenViewModel,
    offerId: String,
    isFavorite: Boolean
): () -> Unit = {

    ShopDirections.shop.refreshKey.updateKey()
    ShopDirections.favourites.refreshKey.updateKey()

    viewModel.setFavorite(offerId.toString(), !isFavorite)
}
