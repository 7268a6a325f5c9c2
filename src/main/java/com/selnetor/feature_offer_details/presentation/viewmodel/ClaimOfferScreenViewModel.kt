/*
 * Holds the state of an offer-claim screen: the user's profile, the orders fetched for an offer, a
 * purchase-in-progress flag and a short-lived error message. The profile is copied from
 * GeneralData once, at construction. getOrderInfo replaces the orders list only on success.
 * claimOffer submits the buyer's details and reports the outcome through a callback.
 * updateErrorState shows a message, then clears it after a fixed delay unless a newer message
 * cancels that timer first.
 */
package com.selnetor.feature_offer_details.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.selnetor.core_apollo.data.MyOrders
import com.selnetor.core_apollo.domain.GetMyOrdersInteractor
import com.selnetor.core_apollo.domain.PurchaseOfferInteractor
import com.selnetor.core_apollo.orders.GetMyOrdersAndroidQuery
import com.selnetor.core_utils.compose.state.UserProfileState
import com.selnetor.core_utils.compose.state.mapToState
import com.selnetor.core_utils.storage.general_data.GeneralData
import com.selnetor.core_utils.utils.Result

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ClaimOfferScreenViewModel(
    private val purchaseOfferInteractor: PurchaseOfferInteractor,
    private val getOrdersInteractor: GetMyOrdersInteractor,
    generalData: GeneralData,
): ViewModel() {

    /**
     * Pending clear-timer, kept so that a newer error message can cancel it before it blanks the
     * newer text.
     */
    private var errorDisplayJob: Job? = null

    private val _errorState = MutableStateFlow<String?>(null)
    val errorState: StateFlow<String?>
        get() = _errorState

    /**
     * Starts with three placeholder orders whose fields are empty strings; they remain until a
     * successful getOrderInfo replaces the list.
     */
    private val _claimOfferStateFlow = MutableStateFlow(
        ClaimOfferState(
            confirmPurchaseLoading = false,
            userProfile = UserProfileState(),
            orders = listOf(
                GetMyOrdersAndroidQuery.Result(
                    "",
                    GetMyOrdersAndroidQuery.CouponCode("", "", ""),
                ),
                GetMyOrdersAndroidQuery.Result(
                    "",
                    GetMyOrdersAndroidQuery.CouponCode("", "", ""),
                ),
                GetMyOrdersAndroidQuery.Result(
                    "",
                    GetMyOrdersAndroidQuery.CouponCode("", "", ""),
                ),
            ),
            loading = false,
        )
    )
    val claimOfferStateFlow: MutableStateFlow<ClaimOfferState>
        get() = _claimOfferStateFlow

    init {
        val currentProfile = generalData.userProfile
        // With no stored profile, the default empty UserProfileState stays in place.
        if (currentProfile != null) _claimOfferStateFlow.update {
            it.copy(userProfile = currentProfile.mapToState())
        }
    }

    fun getOrderInfo(offerId: String) {
        viewModelScope.launch {
            // re-emits the current state unchanged
            claimOfferStateFlow.update { claimOfferStateFlow.value }

            // Failure and Nothing keep the previous list, either the placeholders or an earlier
            // result; the Success branch casts its value to MyOrders.
            when(val orders = getOrdersInteractor.getMyOrders(offerId)) {
                is Result.Success -> {
                    claimOfferStateFlow.value =
                        claimOfferStateFlow.value.copy(orders = (orders.value as MyOrders).results)
                }

                is Result.Failure -> {}
                is Result.Nothing -> {}
            }
        }
    }

    fun claimOffer(
        offerId: String,
        firstName: String,
        lastName: String,
        email: String,
        postalCode: String,
        country: String,
        city: String,
        street: String,
        onResult: (Boolean) -> Unit,
    ) {
        // While a purchase is running, repeat calls return at once and their onResult is never
        // invoked.
        if(claimOfferStateFlow.value.confirmPurchaseLoading) return

        // The flag is set before launching, so a second tap made before the coroutine starts
        // already sees it.
        claimOfferStateFlow.value = claimOfferStateFlow.value.copy(confirmPurchaseLoading = true)

        viewModelScope.launch {
            when(purchaseOfferInteractor.purchaseOffer(offerId, firstName, lastName, email, postalCode, country, city, street)) {
                is Result.Success -> {
                    claimOfferStateFlow.value = claimOfferStateFlow.value.copy(confirmPurchaseLoading = false)
                    // The loading flag is cleared before the callback runs on the main dispatcher,
                    // so the callback sees the screen no longer loading.
                    withContext(Dispatchers.Main) { onResult(true) }
                }

                is Result.Failure, is Result.Nothing -> {
                    // Failure and Nothing are both reported as false, and no error message is set
                    // here.
                    claimOfferStateFlow.value = claimOfferStateFlow.value.copy(confirmPurchaseLoading = false)
                    withContext(Dispatchers.Main) { onResult(false) }
                }
            }
        }
    }

    fun updateErrorState(errorMessage: String) = viewModelScope.launch {
        // Cancelling the old timer stops it from nulling the new message early: with A shown at 0
        // ms and B at 1000 ms, A's timer is dropped and B clears at about 2400 ms.
        errorDisplayJob?.cancel()
        _errorState.value = errorMessage

        errorDisplayJob = viewModelScope.async {
            delay(1400)
            _errorState.value = null
        }
        (errorDisplayJob as Deferred<*>).await()
        // Reached only when the timer finishes; if a newer message cancels it, await throws and
        // this older coroutine ends without overwriting the newer job reference.
        errorDisplayJob = null
    }
}
