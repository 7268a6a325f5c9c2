/*
 * Holds everything the offer detail screen shows and works out, on every read, whether the claim
 * and upsell buttons apply. isBonus, isClaimOfferButtonEnabled and isUpselEnabled are computed
 * from the stored fields and are never stored. emptyState supplies the starting values.
 */
package com.selnetor.feature_offer_details.viewmodel

import com.selnetor.core_utils.utils.LoadableState
import com.selnetor.core_utils.utils.freeFromNull
import com.selnetor.feature_offer_details.data.AboutOffer
import com.selnetor.feature_offer_details.data.ClaimOffer
import com.selnetor.feature_offer_details.data.ImageBanners
import com.selnetor.feature_offer_details.data.OfferDetails
import com.selnetor.feature_offer_details.data.OfferTerms
import com.selnetor.feature_rewards.domain.AdLoadState

data class OfferDetailState (
    override val isLoading: Boolean,
    val userEmail: String?,
    val imageBanners: ImageBanners,
    val offerDetails: OfferDetails?,
    val offerTerms: OfferTerms,
    val aboutOffer: AboutOffer,
    val claimOffer: ClaimOffer?,
    val isFavorite: Boolean,
    val purchaseCount: Int?,
    val ordersCount: Int,
    val coinsBalance: Int?,
    val transactionTitle: String?,
    val deepLinkUrl: String?,
    override var isAdLoading: Boolean,
    override val errorMessage: String?,
    override val acceptInvitePoint: Int
) : LoadableState, AdLoadState {

    /**
     * True only when transactionTitle has text other than the literal word "null".
     */
    val isBonus: Boolean
        get() = !(transactionTitle.isNullOrEmpty() || transactionTitle == "null")

    /**
     * The purchase limit must not be reached: purchaseCount 0 always blocks, null means no limit,
     * and purchaseCount 3 with ordersCount 3 blocks. Then either the offer is a bonus, or the
     * balance must not be below the price; for example, a balance of 50 against a price of 80
     * disables the button unless isBonus holds.
     */
    val isClaimOfferButtonEnabled: Boolean
        get() = !(purchaseCount == 0 || (purchaseCount != null && ordersCount >= purchaseCount)) && (isBonus || !(
                freeFromNull(
                    coinsBalance,
                    claimOffer?.offerPrice
                ) && coinsBalance!! < claimOffer?.offerPrice!!
                ))

    /**
     * With the limit not reached and no bonus, the claim button can only be off because the
     * balance is below the price, so the upsell appears exactly in that case.
     */
    val isUpselEnabled: Boolean
        get() = !isClaimOfferButtonEnabled && claimOffer != null && coinsBalance != null && !isBonus && !(
                purchaseCount == 0 || (purchaseCount != null && ordersCount >= purchaseCount))

    companion object {
        // Builds a new instance on each access. Its purchaseCount of 0 keeps the claim button
        // disabled until real data arrives.
        val emptyState: OfferDetailState
            get() = OfferDetailState(
                isLoading = false,
                userEmail = null,
                imageBanners = ImageBanners(),
                offerDetails = null,
                offerTerms = OfferTerms(),
                aboutOffer = AboutOffer(),
                claimOffer = null,
                isFavorite = false,
                purchaseCount = 0,
                ordersCount = 0,
                coinsBalance = null,
                transactionTitle = null,
                deepLinkUrl = null,
                isAdLoading = false,
                errorMessage = null,
                acceptInvitePoint = 10
            )
    }
}
