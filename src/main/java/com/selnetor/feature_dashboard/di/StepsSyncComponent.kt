/*
 * Defines a standalone @Singleton component that exposes a StepsSyncViewModel built from five
 * modules, including the health repository and the step-source bindings in StepsSyncModule. Each
 * of the five modules has a Builder setter. StepsSyncModule needs a Context in its constructor, so
 * Dagger cannot create it on its own.
 */
package com.selnetor.feature_dashboard.di

import com.selnetor.core_health_repository.di.CoreHealthRepositoryModule
import com.selnetor.core_utils.di.CoreUtilsModule
import com.selnetor.core_utils.di.DispatcherModule
import com.selnetor.core_utils.di.StorageModule
import com.selnetor.feature_dashboard.domain.StepsSyncViewModel
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(
    modules = [
        CoreUtilsModule::class,
        CoreHealthRepositoryModule::class,
        StepsSyncModule::class,
        StorageModule::class,
        DispatcherModule::class
    ]
)
interface StepsSyncComponent {
    val viewModel: StepsSyncViewModel

    @Component.Builder
    interface Builder {

        fun coreUtilsModule(coreUtilsModule: CoreUtilsModule): Builder
        fun coreHealthRepositoryModule(coreHealthRepositoryModule: CoreHealthRepositoryModule): Builder
        /**
         * Must be called before build(): without it Dagger has no instance of StepsSyncModule and
         * build() fails.
         */
        fun stepsSyncModule(stepsSyncModule: StepsSyncModule): Builder
        fun storageModule(storageModule: StorageModule): Builder
        fun dispatcherModule(dispatcherModule: DispatcherModule): Builder
        fun build(): StepsSyncComponent
    }
}
