package com.selnetor.core_database.di

import com.selnetor.core_utils.di.DispatcherModule
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(
    modules = [
        CoreDatabaseModule::class,
        DispatcherModule::class
    ]
)
abstract class CoreDatabaseComponent {

    @Volatile
    private lateinit var coreDatabaseComponent: CoreDatabaseComponent

    /**
     * Double-checked locking. The unlocked check skips the lock once the component is built. The
     * check inside the lock stops two threads from both building one.
     */
    fun get(): CoreDatabaseComponent {
        if (!this::coreDatabaseComponent.isInitialized) {
            synchronized(this) {
                if (!this::coreDatabaseComponent.isInitialized) {
                    coreDatabaseComponent = DaggerCoreDatabaseComponent.builder().build()
                }
            }
        }
        return coreDatabaseComponent
    }

}
