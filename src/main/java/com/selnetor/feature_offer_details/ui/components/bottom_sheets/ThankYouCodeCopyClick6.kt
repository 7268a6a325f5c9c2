/*
 * Binds a view model, a Context and a code string into a no-argument callback, so a click handler
 * needs no parameters.
 */
package com.selnetor.feature_offer_details.ui.components.bottom_sheets

import android.content.Context
import com.selnetor.feature_offer_details.viewmodel.ThankYouCodeBottomSheetViewModel

private class ThankYouCodeCopyClick6(
    private val viewModel: ThankYouCodeBottomSheetViewModel,
    private val context: Context,
    private val code: String
) : () -> Unit {
    /**
     * The same context and code fixed at construction are forwarded on every invocation.
     */
    override fun invoke() {
        viewModel.onCopiedButtonClicked(context, code)
    }
}
