/*
 * Registers the Health Connect feature with Koin: a shared manager built from the Android
 * application, a single source wrapping it, and a new install view model for each request.
 */
package com.example.feature_health_connect.di

import com.example.feature_health_connect.data.HealthConnectManager
import com.example.feature_health_connect.domain.HealthConnectSource
import com.example.feature_health_connect.presentation.bottom_sheet.InstallHealthConnectViewModel
import com.example.feature_health_connect.presentation.bottom_sheet.InstallHealthConnectViewModelImpl

import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.dsl.module

fun featureHealthConnectSourceModule(): Module = module {
    single { HealthConnectManager(androidApplication()) }
    // get() resolves the manager registered above, so the source and the manager share one
    // instance.
    single<HealthConnectSource> { HealthConnectSource(get()) }
    factory<InstallHealthConnectViewModel> { InstallHealthConnectViewModelImpl() }
}
