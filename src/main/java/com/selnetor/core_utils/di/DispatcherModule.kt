package com.selnetor.core_utils.di

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Dispatchers for classes that take them through their constructor rather than from Koin.
 */
object DispatcherModule {
    fun providesIoDispatcher(): CoroutineDispatcher = Dispatchers.IO

    fun providesMainDispatcher(): CoroutineDispatcher = Dispatchers.Main
}
