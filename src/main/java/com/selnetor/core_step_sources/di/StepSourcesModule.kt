/*
 * Registers one shared StepDataSource in Koin, built from the general storage and from the Google
 * Fit, Fitbit and Health Connect sources resolved from the same container.
 */
package com.selnetor.core_step_sources.di

import com.example.feature_health_connect.domain.HealthConnectSource
import com.selnetor.core_step_sources.manager.StepDataSource
import com.selnetor.core_utils.storage.GeneralDataStorage
import com.selnetor.feature_fit_bit.domain.FitbitSource
import com.selnetor.feature_google_fit.domain.GoogleFitSource
import org.koin.dsl.module

fun coreStepSourcesModule() = module {
    single { StepDataSource(get<GeneralDataStorage>(), get<GoogleFitSource>(), get<FitbitSource>(), get<HealthConnectSource>()) }
}
