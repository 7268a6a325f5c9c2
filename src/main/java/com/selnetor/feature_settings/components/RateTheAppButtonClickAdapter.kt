/*
 * Wraps onClick as an (Int) -> Unit, ignoring the Int argument on every call.
 */
package com.selnetor.feature_settings.components

private class RateTheAppButtonClickAdapter(
    private val onClick: () -> Unit,
) : (Int) -> Unit {

    override fun invoke(value: Int) = onClick()
}
