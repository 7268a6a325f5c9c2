/*
 * Registers one FirebaseAnalyticsProvider in Koin, created on first request. FirebaseApp is
 * initialized first because the provider gets its Analytics and Crashlytics instances from the
 * default app.
 */
package com.selnetor.feature_firebase_analytics.di

import com.google.firebase.FirebaseApp
import com.selnetor.feature_firebase_analytics.domain.FirebaseAnalyticsProvider
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

fun featureFirebaseAnalyticsModule() = module {
    single {
        FirebaseApp.initializeApp(androidContext())

        FirebaseAnalyticsProvider(
            context = androidContext(),
        ).apply {
            initialize()
        }
    }
}
