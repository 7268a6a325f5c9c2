/*
 * Builds a Koin module of three singletons: a permission manager and a client, both built on the
 * application's base context, and a source that wraps both. Koin creates them on first lookup, so
 * declaration order does not matter.
 */
package com.selnetor.feature_google_fit.di

import com.selnetor.core_analytics_repository.domain.AnalyticsInteractor
import com.selnetor.feature_google_fit.data.GoogleFitClient
import com.selnetor.feature_google_fit.domain.GoogleFitSource
import com.selnetor.feature_google_fit.utils.GooglePermissionManager
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

fun featureGoogleFitSourceModule() = module {
    single<GoogleFitSource> {
        GoogleFitSource(
            client = get(),
            googlePermissionManager = get()
        )
    }

    // The client and the source share one permission manager instance, because each get() returns
    // the same singleton.
    single<GoogleFitClient> {
        GoogleFitClient(
            context = androidApplication().baseContext,
            googlePermissionManager = get(),
            analyticsInteractor = get<AnalyticsInteractor>()
        )
    }

    single<GooglePermissionManager> {
        GooglePermissionManager(
            context = androidApplication().baseContext
        )
    }
}
