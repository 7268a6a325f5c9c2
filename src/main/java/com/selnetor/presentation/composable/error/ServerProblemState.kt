/*
 * Immutable screen state holding the seconds left, ten by default.
 */
package com.selnetor.presentation.composable.error

data class ServerProblemState(
    val countDown: Int = 10,
)
