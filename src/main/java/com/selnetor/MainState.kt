/*
 * Main screen status as fixed flag pairs: Loading sets only isLoading, Authenticated only
 * isAuthenticated, NotAuthenticated neither.
 */
package com.selnetor

sealed class MainState(
    val isLoading: Boolean = false,
    val isAuthenticated: Boolean = false
) {
    object Loading: MainState(isLoading = true)

    object Authenticated: MainState(isAuthenticated = true)

    object NotAuthenticated: MainState(isAuthenticated = false)
}
