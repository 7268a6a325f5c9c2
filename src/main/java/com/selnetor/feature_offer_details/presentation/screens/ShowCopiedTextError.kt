/*
 * Returns a handler that asks the view model to show copiedText as an error message.
 */
package com.selnetor.feature_offer_details.presentation.screens

import com.selnetor.feature_offer_details.viewmodel.OfferDetailScreenViewModel

fun ShowCopiedTextError(
    viewModel: OfferDetailScreenViewModel,
    copiedText: String
): () -> Unit = {

    viewModel.showErrorMessage(copiedText)
}
