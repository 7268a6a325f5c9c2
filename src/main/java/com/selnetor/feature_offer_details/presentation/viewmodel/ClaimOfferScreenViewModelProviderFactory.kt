/*
 * Builds ClaimOfferScreenViewModel for a ViewModelProvider and passes along the two interactors
 * and GeneralData it received. Asking it for any other ViewModel class throws a RuntimeException.
 */
package com.selnetor.feature_offer_details.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.selnetor.core_apollo.domain.GetMyOrdersInteractor
import com.selnetor.core_apollo.domain.PurchaseOfferInteractor
import com.selnetor.core_utils.storage.general_data.GeneralData

class ClaimOfferScreenViewModelProviderFactory(
    private val purchaseOfferInteractor: PurchaseOfferInteractor,
    private val getOrdersInteractor: GetMyOrdersInteractor,
    private val generalData: GeneralData,
): ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The check is exact class equality, so a request for a subclass or a supertype also falls
        // through to the exception.
        return if(modelClass == ClaimOfferScreenViewModel::class.java) {
            ClaimOfferScreenViewModel(purchaseOfferInteractor, getOrdersInteractor, generalData) as T
        } else throw RuntimeException("Cannot create an instance of $modelClass")
    }
}
