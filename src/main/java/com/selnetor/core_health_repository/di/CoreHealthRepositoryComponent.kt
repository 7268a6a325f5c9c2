/*
 * Holds one Dagger component built from CoreHealthRepositoryModule in a process-wide field, and
 * creates it lazily on the first get() call.
 */
package com.selnetor.core_health_repository.di

import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(
    modules = [
        CoreHealthRepositoryModule::class
    ]
)
abstract class CoreHealthRepositoryComponent {

    companion object {
        @Volatile
        private var coreHealthRepositoryComponent: CoreHealthRepositoryComponent? = null

        fun get(): CoreHealthRepositoryComponent {
            // The unlocked read skips the lock once the field is set, and the second read inside
            // synchronized stops two threads from each building a component.
            return coreHealthRepositoryComponent ?: synchronized(this){
                coreHealthRepositoryComponent ?: DaggerCoreHealthRepositoryComponent.builder()
                    .build().also{coreHealthRepositoryComponent = it}
            }
        }
    }
}
