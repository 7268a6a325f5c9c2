/*
 * Defines a standalone Dagger component for the dashboard that exposes a DashboardViewModel and a
 * NavigationManager built from five modules. It carries both @Singleton and @DashboardScope, so it
 * can hold bindings of either scope. Only the Apollo and storage modules can be passed in. Dagger
 * creates the dashboard, dispatcher and navigation modules itself.
 */
package com.selnetor.feature_dashboard.di

import com.selnetor.core_apollo.di.CoreApolloModule
import com.selnetor.core_navigation.NavigationManager
import com.selnetor.core_navigation.di.CoreNavigationModule
import com.selnetor.core_utils.di.DispatcherModule
import com.selnetor.core_utils.di.StorageModule
import com.selnetor.feature_dashboard.domain.DashboardViewModel
import dagger.Component
import javax.inject.Singleton

@Singleton
@DashboardScope
@Component(
    modules = [
        CoreApolloModule::class,
        StorageModule::class,
        DashboardModule::class,
        DispatcherModule::class,
        CoreNavigationModule::class
    ]
)
interface DashboardComponent {
    /**
     * Provision property: whether each read returns the same instance depends on the scope on its
     * binding.
     */
    val viewModel: DashboardViewModel

    val navigationManager: NavigationManager

    @Component.Builder
    interface Builder {

        fun coreApolloModule(coreApolloModule: CoreApolloModule): Builder
        fun storageModule(storageModule: StorageModule): Builder
        fun build(): DashboardComponent
    }
}
