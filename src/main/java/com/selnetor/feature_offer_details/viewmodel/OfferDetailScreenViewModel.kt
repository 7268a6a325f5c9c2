/*
 * Defines the offer detail screen's view model, which is a BaseRewardsViewModel typed with the
 * reward-card and detail states and also takes on UpdateWalletData. It exposes an OfferDetailState
 * flow and takes user actions such as claiming, sharing, favoriting and visiting the website.
 */
package com.selnetor.feature_offer_details.viewmodel

import androidx.compose.ui.platform.UriHandler
import com.selnetor.core_utils.utils.UpdateWalletData
import com.selnetor.feature_rewards.domain.BaseRewardsViewModel
import kotlinx.coroutines.flow.StateFlow

abstract class OfferDetailScreenViewModel :
    BaseRewardsViewModel<OfferDetailRewardCardsUiState, OfferDetailState>(), UpdateWalletData {
    abstract override val state: StateFlow<OfferDetailState>
    abstract fun onScreenStarted()
    abstract fun onClaimOfferButtonClicked()
    abstract fun onShareButtonClicked()
    abstract fun claimBonusOffer(offerId: String)
    /**
     * The caller supplies the Compose UriHandler used to open the link, and url may be null.
     */
    abstract fun onWebsiteVisitClicked(url: String?, uriHandler: UriHandler)
    abstract fun setFavorite(offerId: String, offerTitle: String)
    abstract fun showVerifyEmailPopup(offerID: String)
}
