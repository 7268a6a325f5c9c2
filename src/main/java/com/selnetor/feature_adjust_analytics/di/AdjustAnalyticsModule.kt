/*
 * Registers the Adjust provider as a Koin single and calls initialize when the instance is
 * created, so consumers receive a started provider.
 */
package com.selnetor.feature_adjust_analytics.di

import com.selnetor.feature_adjust_analytics.domain.AdjustAnalyticsProvider
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

fun featureAdjustAnalyticsModule() = module {

    single {
        AdjustAnalyticsProvider(
            androidApplication()
        ).also {
            it.initialize()
        }
    }
}
