/*
 * Runs the offer-claim screen: it prefills the user's region and saved profile, then submits a
 * claim with the entered address. On a claim, the form data is stored locally, the offer is
 * purchased, and the result picks a thank-you popup or an error path. All UI data lives in one
 * state flow that every change rewrites through setState. A processing flag keeps two claim
 * requests from overlapping.
 */
package com.selnetor.feature_offer_details.viewmodel

import androidx.lifecycle.viewModelScope
import com.selnetor.core_analytics_repository.data.BaseAnalyticsProvider
import com.selnetor.core_analytics_repository.data.OfferConfirmPurchaseTapped
import com.selnetor.core_apollo.domain.PurchaseOfferInteractor
import com.selnetor.core_languages.regions.RegionsV2
import com.selnetor.core_navigation.domain.PopUpManager
import com.selnetor.core_utils.compose.bottom_sheet.types.PopupType
import com.selnetor.core_utils.compose.state.mapToState
import com.selnetor.core_utils.exceptions.BackendException
import com.selnetor.core_utils.storage.GeneralDataStorage
import com.selnetor.core_utils.utils.ErrorFlowVMForImpl
import com.selnetor.core_utils.utils.LoadableVMForImpl
import com.selnetor.core_utils.utils.Result
import com.selnetor.core_utils.utils.baseLoadableBlock
import com.selnetor.core_utils.utils.defaultShowErrorMessage
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ClaimOfferScreenViewModelImpl(
    private val purchaseOfferInteractor: PurchaseOfferInteractor,
    private val generalData: GeneralDataStorage,
    private val popUpManager: PopUpManager,
    private val offerBannerUrl: String?,
    private val offerTitle: String?,
    private val offerPrice: Int?,
    private val isFavoriteOffer: Boolean
) : ClaimOfferScreenViewModel(), ErrorFlowVMForImpl, LoadableVMForImpl {
    /**
     * Single source of screen state; every writer goes through setState, so updates from separate
     * coroutines apply atomically.
     */
    override val state = MutableStateFlow(ClaimOfferState.default())
    override var showErrorJob: Job? = null
    /**
     * Set on entry to claimOffer and cleared only on failure or onNothing, so after a success
     * further calls on this instance return at once.
     */
    private var offerProcessing = false

    /**
     * Region and profile load in two separate coroutines, so either may land first. The profile
     * fields are filled only when a stored profile exists.
     */
    init {
        initState()
        viewModelScope.launch {
            generalData.getUserProfile()?.let { userProfile ->
                state.setState { copy(personalInfo = userProfile.mapToState()) }
            }
        }
    }

    private fun initState() {
        viewModelScope.launch {
            state.setState {
                copy(
                    userRegion = RegionsV2.generateByRegionCode(generalData.getUserRegionCode())
                )
            }
        }
    }

    /**
     * The outcome reaches the caller through onResult. It is true after a success and false on
     * onNothing or an unexplained failure. When an error message is shown instead, onResult is not
     * called.
     */
    override fun claimOffer(
        offerId: String,
        firstName: String,
        lastName: String,
        email: String,
        postalCode: String,
        countryCode: String,
        city: String,
        street: String,
        onResult: (isSuccess: Boolean) -> Unit
    ) {
        // A repeated tap while a claim is running is ignored.
        if (offerProcessing) return
        offerProcessing = true
        viewModelScope.launch {
            baseLoadableBlock(
                // the loading indicator of this screen is driven by the claimed flag
                isLoadingReceiver = { state.setState { copy(confirmPurchaseLoading = it) } },
            ) {
                // The form is saved before the purchase, so the entered details stay stored for
                // the next prefill even if the purchase fails.
                generalData.saveUserProfile(
                    firstName = firstName,
                    lastName = lastName,
                    email = email,
                    streetAddress = street,
                    postalCode = postalCode,
                    city = city,
                    countryCode = countryCode
                )
                // The purchase receives countryCode as country and gets no email.
                purchaseOfferInteractor.purchaseOffer(
                    offerId = offerId,
                    firstName = firstName,
                    lastName = lastName,
                    postalCode = postalCode,
                    country = countryCode,
                    city = city,
                    street = street
                )
            }.onSuccess { data ->
                sendOneSignalTag(
                    BaseAnalyticsProvider.OneSignalCRMTestTag.LatestClaimTime(
                        (Date().time / 1000).toString()
                    )
                )
                // A coupon popup is shown when either couponCode or couponUrl is non-empty. For
                // example, code "ABC" with an empty url gives ThankYouCode. Null or empty for both
                // gives ThankYou.
                popUpManager.popUp(
                    if (data.couponCode.isNullOrEmpty() && data.couponUrl.isNullOrEmpty()) {
                        PopupType.OrderDetails.ThankYou(
                            imageUrl = offerBannerUrl,
                            offerId = offerId,
                            offerName = offerTitle.orEmpty(),
                            offerPrice = offerPrice.orZero(),
                            isFavorited = isFavoriteOffer
                        )
                    } else {
                        PopupType.OrderDetails.ThankYouCode(
                            code = data.couponCode.toString(),
                            websiteLink = data.couponUrl.toString(),
                            imageUrl = offerBannerUrl,
                            offerId = offerId,
                            offerName = offerTitle.orEmpty(),
                            offerPrice = offerPrice.orZero(),
                            isFavorited = isFavoriteOffer
                        )
                    }
                )
                // Keeps the callback on the main dispatcher, whatever dispatcher the block resumed
                // on.
                withContext(Dispatchers.Main) {
                    onResult(true)
                }
            }.onFailure {
                // Only BackendException carries field errors or a message; any other error falls
                // through to onResult(false).
                val errorFields = (it.error as? BackendException)?.errorFields
                val errorMessage = (it.error as? BackendException)?.errorMessage
                // Field errors take priority and are collected into one message. The general
                // message is used only if no field has an error.
                if (errorFields != null && errorFields.hasErrors()) {
                    showErrorMessage(errorFields.collectErrors())
                } else {
                    if (errorMessage != null) {
                        showErrorMessage(errorMessage)
                    } else {
                        withContext(Dispatchers.Main) {
                            onResult(false)
                        }
                    }
                }
                offerProcessing = false
            }.onNothing {
                withContext(Dispatchers.Main) {
                    onResult(false)
                }
                offerProcessing = false
            }
            // The analytics event is logged after whichever outcome ran, since it follows the
            // result chain.
            logAnalyticsEvent(
                OfferConfirmPurchaseTapped(
                    offerName = offerTitle.orEmpty(),
                    offerCost = offerPrice.orZero(),
                    isFavorite = isFavoriteOffer,
                    offerId = offerId
                )
            )
        }
    }

    /**
     * Sets the general isLoading flag, which is separate from confirmPurchaseLoading used during a
     * claim.
     */
    override fun setIsLoading(isLoading: Boolean) {
        state.setState {
            copy(isLoading = isLoading)
        }
    }

    override fun showErrorMessage(message: String?) {
        defaultShowErrorMessage(message)
    }

    /**
     * The screen reads the error text from state, so writing null here clears it.
     */
    override fun updateErrorMessage(message: String?) {
        state.setState { copy(errorMessage = message) }
    }
}

/**
 * Replaces the state with the copy the reducer makes from it.
 */
private inline fun <T> MutableStateFlow<T>.setState(reducer: T.() -> T) = update { it.reducer() }

/**
 * Null becomes 0, so a missing price is reported as 0 in popups and analytics.
 */
private fun Int?.orZero(): Int = this ?: 0
