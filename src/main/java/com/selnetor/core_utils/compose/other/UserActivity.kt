/*
 * Pairs a step count with a distance; getValue returns distance when isDistance is true, otherwise
 * steps.
 */
package com.selnetor.core_utils.compose.other

data class UserActivity(
    val steps: Float,
    val distance: Float
) {
    fun getValue(isDistance: Boolean) = if (isDistance) distance else steps
}
