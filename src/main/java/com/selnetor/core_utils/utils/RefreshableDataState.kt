/*
 * Lets a state type return a TState with its refreshable data invalidated.
 */
package com.selnetor.core_utils.utils

interface RefreshableDataState<TState> {
    fun invalidateRefreshableData(): TState
}
