/*
 * Registers profile view models in Koin as factories, so each injection gets a new instance.
 */
package com.selnetor.feature_profile.di

import com.selnetor.feature_profile.viewmodels.ProfileViewModel
import com.selnetor.feature_profile.viewmodels.ProfileViewModelImpl
import com.selnetor.feature_profile.viewmodels.StreakInfoScreenViewModel
import com.selnetor.feature_profile.viewmodels.StreakInfoScreenViewModelImpl
import org.koin.dsl.module

fun featureProfileModule() = module {
    // Each get() resolves one constructor argument by type from the loaded modules.
    factory<ProfileViewModel> { ProfileViewModelImpl(get(), get(), get(), get(), get(), get()) }
    factory<StreakInfoScreenViewModel> { StreakInfoScreenViewModelImpl() }
}
