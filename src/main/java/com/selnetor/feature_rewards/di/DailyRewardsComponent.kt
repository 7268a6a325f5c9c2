/*
 * Declares the Dagger component that assembles the rewards view model from the rewards, ads,
 * Apollo core, utility and storage modules. Callers pass modules to the builder, call build, then
 * call getViewModel.
 */
package com.selnetor.feature_rewards.di

import com.selnetor.core_apollo.di.CoreApolloModule
import com.selnetor.core_utils.di.CoreUtilsModule
import com.selnetor.core_utils.di.StorageModule
import com.selnetor.feature_google_ads.di.GoogleAdsModule
import com.selnetor.feature_rewards.domain.RewardsViewModel

import dagger.Component

import javax.inject.Singleton

@DailyRewardsScope
@Component(
    modules = [
        DailyRewardsModule::class,
        GoogleAdsModule::class,
        CoreApolloModule::class,
        CoreUtilsModule::class,
        StorageModule::class,
    ]
)
/**
 * The component carries both DailyRewardsScope and Singleton. Bindings marked with either scope,
 * such as the Singleton providers in DailyRewardsModule, are created once per component instance.
 */
@Singleton
interface DailyRewardsComponent {

    fun getViewModel(): RewardsViewModel

    @Component.Builder
    interface Builder {

        fun apolloModule(apolloModule: CoreApolloModule): Builder

        fun coreUtilsModule(coreUtilsModule: CoreUtilsModule): Builder

        fun googleAdsModule(googleAdsModule: GoogleAdsModule): Builder

        /**
         * DailyRewardsModule needs an Activity in its constructor, so Dagger cannot create it
         * itself, and this setter must be called before build.
         */
        fun dailyRewardsModule(dailyRewardsModule: DailyRewardsModule): Builder

        fun storageModule(storageModule: StorageModule): Builder

        fun build(): DailyRewardsComponent
    }
}
