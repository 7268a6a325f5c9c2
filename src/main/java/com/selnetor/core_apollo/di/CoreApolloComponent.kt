/*
 * Holds one lazily built Dagger component over CoreApolloModule, shared by the whole process
 * through get().
 */
package com.selnetor.core_apollo.di

import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [CoreApolloModule::class])
abstract class CoreApolloComponent {

    companion object {

        @Volatile private var coreApolloComponent: CoreApolloComponent? = null

        fun get(): CoreApolloComponent {

            if (coreApolloComponent == null)
                synchronized(this) {
                    // Checked again inside the lock so that two threads passing the first check
                    // together still build the component only once.
                    if (coreApolloComponent == null)
                        coreApolloComponent = DaggerCoreApolloComponent.builder().build()
                }

            return coreApolloComponent!!
        }
    }
}
