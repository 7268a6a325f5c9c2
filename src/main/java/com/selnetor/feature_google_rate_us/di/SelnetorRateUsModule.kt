/*
 * Registers the rate-us singletons with Koin: a use case backed by private "rate_us_prefs"
 * preferences, and a manager built from the app context plus an injected dependency.
 */
package com.selnetor.feature_google_rate_us.di

import android.content.Context
import com.selnetor.feature_google_rate_us.domain.ShowRateUsUseCase
import com.selnetor.feature_google_rate_us.presentation.SelnetorRateManager
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

fun featureGoogleRateUsModule() = module {
    single { ShowRateUsUseCase(androidContext().getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE)) }
    single { SelnetorRateManager(androidContext(), get()) }
}

private const val SHARED_PREFS_NAME = "rate_us_prefs"
