/*
 * Contract for view models that expose a loadable state flow and a loading setter.
 */
package com.selnetor.core_utils.utils

import kotlinx.coroutines.flow.StateFlow

interface LoadableVMForImpl {
    val state: StateFlow<LoadableState>

    fun setIsLoading(isLoading: Boolean)

    /**
     * Passes setIsLoading as a function reference so baseLoadableBlock can toggle loading around
     * loadable; both delays default to 0L.
     */
    suspend fun <T> loadableBlock(
        optionalDelayBefore: Long = 0L,
        optionalDelayAfter: Long = 0L,
        loadable: suspend () -> T
    ) = baseLoadableBlock(::setIsLoading, optionalDelayBefore, optionalDelayAfter, loadable)
}
