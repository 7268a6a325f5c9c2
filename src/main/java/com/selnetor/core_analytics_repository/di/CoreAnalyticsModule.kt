/*
 * A Koin module that provides one shared AnalyticsInteractor for every injection.
 */
package com.selnetor.core_analytics_repository.di

import com.selnetor.core_analytics_repository.domain.AnalyticsInteractor
import org.koin.dsl.module

fun coreAnalyticsModule() = module {
    single { AnalyticsInteractor() }
}
