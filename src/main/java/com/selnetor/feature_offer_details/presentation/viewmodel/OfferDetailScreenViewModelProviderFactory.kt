/*
 * Creates the offer detail view model for one offer id and passes it the wallet, published-offers,
 * orders, favorite-status and bonus-purchase interactors that the factory holds. The framework
 * calls create with the requested class. Only OfferDetailScreenViewModel is supported, and any
 * other class ends in an exception.
 */
package com.selnetor.feature_offer_details.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.selnetor.core_apollo.domain.GetMyOrdersInteractor
import com.selnetor.core_apollo.domain.PublishedOffersInteractor
import com.selnetor.core_apollo.domain.PurchaseBonusOfferInteractor
import com.selnetor.core_apollo.domain.SetOfferFavoriteStatusInteractor
import com.selnetor.core_apollo.domain.WalletInteractor

class OfferDetailScreenViewModelProviderFactory(
    private val offerId: String?,
    private val walletInteractor: WalletInteractor,
    private val publishedOffersInteractor: PublishedOffersInteractor,
    private val getOrdersInteractor: GetMyOrdersInteractor,
    private val setOfferFavoriteStatusInteractor: SetOfferFavoriteStatusInteractor,
    private val purchaseBonusOfferInteractor: PurchaseBonusOfferInteractor
) : ViewModelProvider.Factory {

    /**
     * The cast to T is unchecked because generic types are erased at runtime, so the class
     * comparison below is the only guard on it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // This compares exact class objects, so a request for a subtype, including
        // OfferDetailScreenViewModelImpl itself, goes to the exception branch.
        if (modelClass == OfferDetailScreenViewModel::class.java) {
            return OfferDetailScreenViewModelImpl(
                offerId = offerId,
                walletInteractor = walletInteractor,
                publishedOffersInteractor = publishedOffersInteractor,
                getOrdersInteractor = getOrdersInteractor,
                setOfferFavoriteStatusInteractor = setOfferFavoriteStatusInteractor,
                purchaseBonusOfferInteractor = purchaseBonusOfferInteractor
            ) as T
        } else {
            throw RuntimeException("Cannot create an instance of $modelClass")
        }
    }
}
