/*
 * A function object that reports a disconnect error through the view model by showing the
 * localized disconnect title string, and then finishes.
 */
package com.selnetor.feature_settings.viewmodels

internal class AskToDisconnectGoogleError(
    private val viewModel: IntegrationViewModelImpl,
    private val onDone: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        val context = viewModel.context
        viewModel.showErrorMessage(context.getString(com.selnetor.core_localization.R.string.modals_disconnect_title))
        // The callback runs only after the error message has been requested.
        onDone()
    }
}
