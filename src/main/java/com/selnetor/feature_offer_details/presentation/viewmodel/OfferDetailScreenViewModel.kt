/*
 * Contract for the offer detail view model: StateFlow state, actions keyed by offer id, and a
 * bottom-sheet signal.
 */
package com.selnetor.feature_offer_details.presentation.viewmodel

import androidx.lifecycle.ViewModel
import com.selnetor.core_utils.utils.ErrorFlowVM
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.StateFlow

abstract class OfferDetailScreenViewModel : ViewModel(), ErrorFlowVM {
    abstract override val state: StateFlow<OfferDetailState>
    abstract fun getData(offerId: String)
    abstract fun loadOrders(offerId: String)
    abstract fun claimBonusOffer(offerId: String)
    abstract fun setFavorite(offerId: String, likedStatus: Boolean)
    /**
     * Decides whether the claim button is enabled from counts, coin balance, bonus flag and price.
     */
    abstract fun isClaimOfferButtonEnabled(
        purchaseCount: Int?,
        ordersCount: Int?,
        coinsBalance: Int?,
        isBonus: Boolean?,
        offerPrice: Int,
    ): Boolean

    /**
     * A default Channel is rendezvous, so each send suspends until the screen receives it.
     */
    val showBottomSheet = Channel<Unit>()
}
