/*
 * Registers Koin singletons for OneSignal: the wrapper bound as OneSignalInterface, and the
 * provider, which receives that wrapper through get() and runs initialize() once when Koin first
 * creates it.
 */
package com.selnetor.feature_onesignal_provider.di

import com.selnetor.feature_onesignal_provider.domain.OneSignalInterface
import com.selnetor.feature_onesignal_provider.domain.OneSignalProvider
import com.selnetor.feature_onesignal_provider.domain.OneSignalWrapper
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

fun featureOneSignalProviderModule() =
    module {
        single<OneSignalProvider> {
            OneSignalProvider(androidContext(), get()).apply { initialize() }
        }

        single<OneSignalInterface> {
            OneSignalWrapper(get())
        }
    }
