/*
 * Registers one shared NavigationManager, a PopUpManager backed by PopUpManagerImpl, and a
 * FeatureFlagManager as Koin singletons.
 */
package com.selnetor.core_navigation.di

import com.selnetor.core_navigation.NavigationManager
import com.selnetor.core_navigation.domain.PopUpManager
import com.selnetor.core_navigation.domain.PopUpManagerImpl
import com.selnetor.core_utils.utils.FeatureFlagManager
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

fun coreNavigationModule() = module() {

    single { NavigationManager() }
    // get() resolves the first constructor dependency from the Koin graph, and androidContext()
    // needs the context set at Koin startup.
    single<PopUpManager> { PopUpManagerImpl(get(), androidContext()) }
    single { FeatureFlagManager() }

}
