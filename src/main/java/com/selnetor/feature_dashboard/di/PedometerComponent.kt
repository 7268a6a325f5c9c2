/*
 * Defines a standalone component that exposes a PedometerViewModel, carrying both @Singleton and
 * @PedometerScope. Its graph is made from the Apollo, utils and dispatcher modules, and each of
 * the three can be supplied through the Builder before build().
 */
package com.selnetor.feature_dashboard.di

import com.selnetor.core_apollo.di.CoreApolloModule
import com.selnetor.core_utils.di.CoreUtilsModule
import com.selnetor.core_utils.di.DispatcherModule
import com.selnetor.feature_dashboard.domain.PedometerViewModel
import dagger.Component
import javax.inject.Singleton

@Singleton
@PedometerScope
@Component(
    modules = [
        CoreApolloModule::class,
        CoreUtilsModule::class,
        DispatcherModule::class
    ]
)
interface PedometerComponent {
    val viewModel: PedometerViewModel

    @Component.Builder
    interface Builder {

        fun coreApolloModule(coreApolloModule: CoreApolloModule): Builder
        fun coreUtilsModule(coreUtilsModule: CoreUtilsModule): Builder
        fun dispatcherModule(dispatcherModule: DispatcherModule): Builder
        fun build(): PedometerComponent
    }
}
