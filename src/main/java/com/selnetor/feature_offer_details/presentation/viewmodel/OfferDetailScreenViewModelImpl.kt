/*
 * Backs the offer detail screen with one state flow: init loads the published offer and maps it
 * into that state, and keeps the coin balance in step with the wallet flow. Liking, claiming and
 * loading orders each start a coroutine that calls one interactor and changes the state only on
 * success. A successful claim reloads the offer. Loaded orders can also send a bottom-sheet event.
 */
package com.selnetor.feature_offer_details.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import com.selnetor.core_apollo.domain.GetMyOrdersInteractor
import com.selnetor.core_apollo.domain.PublishedOffersInteractor
import com.selnetor.core_apollo.domain.PurchaseBonusOfferInteractor
import com.selnetor.core_apollo.domain.SetOfferFavoriteStatusInteractor
import com.selnetor.core_apollo.domain.WalletInteractor
import com.selnetor.core_apollo.orders.GetMyOrdersAndroidQuery
import com.selnetor.core_apollo.type.PurchaseBonusOfferInput
import com.selnetor.core_utils.utils.ErrorFlowVM
import com.selnetor.core_utils.utils.ErrorFlowVMForImpl
import com.selnetor.core_utils.utils.Result
import com.selnetor.core_utils.utils.defaultShowErrorMessage
import com.selnetor.feature_offer_details.data.AboutOffer
import com.selnetor.feature_offer_details.data.ClaimOffer
import com.selnetor.feature_offer_details.data.ImageBanners
import com.selnetor.feature_offer_details.data.OfferDetails
import com.selnetor.feature_offer_details.data.OfferTerms
import com.selnetor.feature_offer_details.presentation.screens.shouldShowBottomSheet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class OfferDetailScreenViewModelImpl(
    offerId: String?,
    private val walletInteractor: WalletInteractor,
    private val publishedOffersInteractor: PublishedOffersInteractor,
    private val getOrdersInteractor: GetMyOrdersInteractor,
    private val setOfferFavoriteStatusInteractor: SetOfferFavoriteStatusInteractor,
    private val purchaseBonusOfferInteractor: PurchaseBonusOfferInteractor,
) : OfferDetailScreenViewModel(), ErrorFlowVM, ErrorFlowVMForImpl {
    /**
     * Holds the job used by the shared error-display helpers, which this class reaches through its
     * two error interfaces.
     */
    override var showErrorJob: Job? = null

    init {
        // The load is launched from this first init block, so it is started before the state flow
        // below is created.
        getData(offerId)
    }

    /**
     * Starting state has empty texts, a zero price and three orders with blank coupon fields. A
     * successful load then replaces these values.
     */
    override val state = MutableStateFlow(
        OfferDetailState(
            offerDetails = OfferDetails(
                buttonName = "",
                title = "",
                subtitle = "",
            ),
            claimOffer = ClaimOffer(
                offerPrice = 0
            ),
            orders = listOf(
                GetMyOrdersAndroidQuery.Result(
                    coupon = GetMyOrdersAndroidQuery.CouponCode(
                        code = "",
                        label = "",
                        conditions = ""
                    ),
                    status = ""
                ),
                GetMyOrdersAndroidQuery.Result(
                    coupon = GetMyOrdersAndroidQuery.CouponCode(
                        code = "",
                        label = "",
                        conditions = ""
                    ),
                    status = ""
                ),
                GetMyOrdersAndroidQuery.Result(
                    coupon = GetMyOrdersAndroidQuery.CouponCode(
                        code = "",
                        label = "",
                        conditions = ""
                    ),
                    status = ""
                ),
            ),
        )
    )

    init {
        observeWallet()
    }

    private fun observeWallet() {
        viewModelScope.launch(Dispatchers.IO) {
            // collectLatest cancels the handling of an older balance when a newer one arrives.
            // Non-success results are skipped, so the last good balance stays shown.
            walletInteractor.state.collectLatest { balance ->
                if (balance is Result.Success) {
                    // The balance is stored as an Int via toInt.
                    val coins = balance.value.toInt()
                    state.update { it.copy(coinsBalance = coins) }
                }
            }
        }
    }

    override fun getData(offerId: String?) {
        viewModelScope.launch {
            // A null offerId is passed on as the text "null", because toString on a null value
            // gives that string.
            val res = publishedOffersInteractor.getPublishedOffer(offerId.toString())
            if (res is Result.Success) {
                // Fields of the loaded offer are read directly inside this block. The title fills
                // both the button and the subtitle, and the short description becomes the heading.
                // Terms and logo fields are null-safe, so missing terms give null entries.
                with(res.value) {
                    state.update {
                        // isLoading is cleared only here, so a failed load leaves it unchanged.
                        it.copy(
                            isLoading = false,
                            imageBanners = ImageBanners(
                                    banners = banner
                                ),
                            offerDetails = OfferDetails(
                                buttonName = title,
                                title = shortDescription,
                                subtitle = title
                            ),
                            offerTerms = OfferTerms(
                                terms = terms?.qty,
                                validity = terms?.valid,
                                promoCondition = terms?.other,
                                isDeliveryPayed = terms?.shipping,
                                termsValue = terms?.value
                            ),
                            aboutOffer = AboutOffer(
                                logo = logo?.url,
                                shortDescription = companyDescription,
                                longDescription = longDescription,
                                url = url
                            ),
                            claimOffer = ClaimOffer(offerPrice = price.toInt()),
                            isLiked = isFavorite,
                            offerPurchases = purchaseCount,
                            customerOrders = ordersCount,
                            offerBonusStatus = transactionTitle
                        )
                    }
                }
            }
        }
    }

    override fun setFavorite(offerId: String, likedStatus: Boolean) {
        viewModelScope.launch {
            val res = setOfferFavoriteStatusInteractor.setOfferFavoriteStatus(
                id = offerId,
                status = likedStatus
            )
            // This runs once the call returns, and only when it succeeds.
            if (res is Result.Success) {
                state.update { it.copy(isLiked = likedStatus) }
            }
        }
    }

    override fun claimBonusOffer(offerId: String) {
        viewModelScope.launch {
            // The response value is not read. Success alone triggers the reload below.
            val res = purchaseBonusOfferInteractor.purchaseBonusOffer(PurchaseBonusOfferInput(offerId))
            if (res is Result.Success) {
                val buyRes = res.value
                // Reloading refreshes the price, counts and bonus status after a purchase. getData
                // launches its own coroutine, so this one ends right away.
                getData(offerId)
            }
        }
    }

    override fun loadOrders(offerId: String) {
        // Runs on the IO dispatcher. MutableStateFlow.update can be called from any thread.
        viewModelScope.launch(Dispatchers.IO) {
            val res = getOrdersInteractor.getMyOrders(offerId = offerId)
            if (res is Result.Success) {
                state.update {
                    it.copy(
                        orders = res.value.results
                    )
                }
                // The event is sent only after a successful load and only when the screen-level
                // flag is set. A failure changes neither the list nor the sheet.
                if (shouldShowBottomSheet) {
                    showBottomSheet.send(Unit)
                }
            }
        }
    }

    /**
     * Example: purchaseCount 3, ordersCount 2, a non-bonus offer, 50 coins and price 80. 2 < 3
     * passes, but 50 >= 80 fails, so the button is disabled. With isBonus null or true, the coin
     * check is skipped and the result is true.
     */
    override fun isClaimOfferButtonEnabled(
        purchaseCount: Int?,
        ordersCount: Int?,
        coinsBalance: Int?,
        isBonus: Boolean?,
        offerPrice: Int,
    ): Boolean {
        // Не можем заказать, если осталось нулевое количество покупки
        // Если количество покупки не определено, можем покупать в неограниченном количестве
        return if (purchaseCount != 0) {
            // Можем покупать только если не превышен лимит покупки
            // Если количество покупки не определено, можем покупать в неограниченном количестве
            (if (purchaseCount == null || purchaseCount.equals("null")) {
                true
            } else {
                // ordersCount is force-unwrapped here, so callers must pass it whenever
                // purchaseCount is set. Likewise, coinsBalance must be set for offers where
                // isBonus is false.
                ordersCount!! < purchaseCount
            }) &&
                // Можем покупать только бонусные предложения...
                (isBonus != false ||
                    // ...или если хватает коинов.
                    coinsBalance!! >= offerPrice)
        } else false
        // Если количество покупки не определено, можем покупать его не зависимо от кол-ва заказов
    }

    override fun showErrorMessage(message: String?) {
        // Delegates to the shared helper, which works with showErrorJob and calls
        // updateErrorMessage.
        defaultShowErrorMessage(message)
    }

    override fun updateErrorMessage(message: String?) {
        // Stores the message in state for the screen to render. A null message is stored as is.
        state.update { it.copy(errorMessage = message) }
    }
}
