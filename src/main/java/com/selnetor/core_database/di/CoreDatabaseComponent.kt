/*
 * Declares the Dagger component built from the database and dispatcher modules, and keeps one
 * lazily built instance in a file-level volatile variable.
 */
package com.selnetor.core_database.di

import com.selnetor.core_utils.di.DispatcherModule
import dagger.Component
import javax.inject.Singleton

@Volatile
private lateinit var coreDatabaseComponent: CoreDatabaseComponent

@Singleton
@Component(
    modules = [
        CoreDatabaseModule::class,
        DispatcherModule::class
    ]
)
abstract class CoreDatabaseComponent {

    fun get(): CoreDatabaseComponent {
        // The outer check skips locking once the component exists. The inner check stops two
        // threads that both saw it unset from building it twice.
        if (!::coreDatabaseComponent.isInitialized) {
            synchronized(CoreDatabaseComponent::class.java) {
                if (!::coreDatabaseComponent.isInitialized) {
                    coreDatabaseComponent = DaggerCoreDatabaseComponent.builder().build()
                }
            }
        }
        return coreDatabaseComponent
    }

}
