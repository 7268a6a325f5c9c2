/*
 * Builds a Koin module that tells the dependency container how to create the marketplace and
 * favorites view models. Each one is bound to its interface type, so callers ask for
 * MarketplaceViewModel or FavoritesViewModel and never name the implementations. All constructor
 * arguments come from the same container, so the interactors, storage and strings provider must
 * already be registered there.
 */
package com.selnetor.feature_marketplace.di

import com.selnetor.core_apollo.domain.OfferCategoriesInteractor
import com.selnetor.core_apollo.domain.PublishedOffersInteractor
import com.selnetor.core_apollo.domain.SetOfferFavoriteStatusInteractor
import com.selnetor.core_apollo.domain.WalletInteractor
import com.selnetor.core_utils.storage.GeneralDataStorage
import com.selnetor.core_utils.utils.StringsProvider
import com.selnetor.feature_marketplace.presentation.viewmodels.FavoritesViewModel
import com.selnetor.feature_marketplace.presentation.viewmodels.FavoritesViewModelImpl
import com.selnetor.feature_marketplace.presentation.viewmodels.MarketplaceViewModel
import com.selnetor.feature_marketplace.presentation.viewmodels.MarketplaceViewModelImpl
import org.koin.core.module.Module
import org.koin.dsl.module

fun featureMarketplaceModule(): Module =
    module {
        // A factory builds a new view model on every lookup instead of sharing one instance, so no
        // state carries over between lookups.
        factory<MarketplaceViewModel> {
            MarketplaceViewModelImpl(
                walletInteractor = get<WalletInteractor>(),
                getPublishedOffersInteractor = get<PublishedOffersInteractor>(),
                getOfferCategoriesInteractor = get<OfferCategoriesInteractor>(),
                setOfferFavoriteStatusInteractor = get<SetOfferFavoriteStatusInteractor>(),
                generalDataStorage = get<GeneralDataStorage>(),
                stringsProvider = get<StringsProvider>(),
            )
        }

        // Избранное
        factory<FavoritesViewModel> {
            // Koin fills the three unnamed get() calls from this constructor's parameter types in
            // order, so changing that constructor changes what is injected here.
            FavoritesViewModelImpl(
                get(),
                get(),
                get(),
            )
        }
    }
