/*
 * Wraps a completion callback as a function object that forwards each call.
 */
package com.selnetor.feature_settings.viewmodels

internal class AskToDisconnectGoogleDone(
    private val onDone: () -> Unit,
) : () -> Unit {

    override fun invoke() = onDone()
}
