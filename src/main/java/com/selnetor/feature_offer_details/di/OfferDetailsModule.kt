package com.selnetor.feature_offer_details.di

import com.selnetor.feature_offer_details.viewmodel.ClaimOfferScreenViewModel
import com.selnetor.feature_offer_details.viewmodel.ClaimOfferScreenViewModelImpl
import com.selnetor.feature_offer_details.viewmodel.OfferDetailScreenViewModel
import com.selnetor.feature_offer_details.viewmodel.OfferDetailScreenViewModelImpl
import com.selnetor.feature_offer_details.viewmodel.ThankYouCodeBottomSheetViewModel
import com.selnetor.feature_offer_details.viewmodel.ThankYouCodeBottomSheetViewModelImpl
import org.koin.dsl.module

/**
 * Each view model is a factory, so every injection builds a new instance. The casts register each
 * definition under its interface type, so lookups must request the interface, not the Impl class.
 * Parameters are positional. The order given in parametersOf must match the indices used here, for
 * example offerId at 0 and offerDetails at 1. A missing index fails at resolution.
 */
fun featureOfferDetailsModule() = module {
    /** OfferDetailScreenViewModel */
    factory { params ->
        OfferDetailScreenViewModelImpl(
            offerId = params[0],
            offerDetails = params[1],
            walletInteractor = get(),
            userProfileDataRepository = get(),
            rewardsSubscriptionInteractor = get(),
            publishedOffersInteractor = get(),
            setOfferFavoriteStatusInteractor = get(),
            purchaseBonusOfferInteractor = get(),
            rewardsInteractor = get(),
            generalDataStorage = get(),
            navigationManager = get(),
            inviteFriendsInteractor = get(),
            stringsProvider = get(),
            googleAdsProvider = get(),
            adsConsentManager = get(),
            popUpManager = get()
        ) as OfferDetailScreenViewModel
    }

    /** ClaimOfferScreenViewModel */
    factory { params ->
        ClaimOfferScreenViewModelImpl(
            get(),
            get(),
            get(),
            params[0],
            params[1],
            params[2],
            params[3]
        ) as ClaimOfferScreenViewModel
    }

    /** ThankYouCodeBottomSheetViewModel */
    factory { params ->
        ThankYouCodeBottomSheetViewModelImpl(
            params[0],
            params[1],
            params[2],
            params[3],
        ) as ThankYouCodeBottomSheetViewModel
    }
}
