/*
 * Registers Koin singletons for AdsConsentManager and GoogleAdsProvider. Koin creates singles on
 * first request, so the provider factory resolves the consent manager then, and calls initialize
 * only if consent already permits ad requests. Otherwise the provider is returned uninitialized.
 */
package com.selnetor.feature_google_ads.di

import com.selnetor.feature_google_ads.domain.AdsConsentManager
import com.selnetor.feature_google_ads.domain.GoogleAdsProvider
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

fun featureGoogleAdsModule() = module {
    single {
        val consentManager: AdsConsentManager = get()
        val adsProvider = GoogleAdsProvider(androidContext())
        if (consentManager.canRequestAds) {
            adsProvider.initialize(
                {
                },
                {
                }
            )
        }
        adsProvider
    }
    single { AdsConsentManager(androidContext()) }
}
