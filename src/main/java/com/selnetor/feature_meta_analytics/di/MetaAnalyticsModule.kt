/*
 * Builds a Koin module with one singleton that starts the Facebook SDK, then creates and
 * initializes the Meta analytics provider.
 */
package com.selnetor.feature_meta_analytics.di

import com.facebook.FacebookSdk
import com.selnetor.feature_meta_analytics.domain.MetaAnalyticsProvider

import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

fun featureMetaAnalyticsModule(): Module = module {
    single {
        // The SDK is set up before the provider is constructed, because the constructor already
        // creates an event logger.
        FacebookSdk.sdkInitialize(androidContext())
        MetaAnalyticsProvider(androidContext()).apply { initialize() }
    }
}
