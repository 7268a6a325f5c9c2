/*
 * Returns a click handler that closes the thank-you-code bottom sheet.
 */
package com.selnetor.feature_offer_details.presentation.screens

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
fun HideThankYouCodeSheetClick(
    coroutineScope: CoroutineScope,
    thankYouCodeBottomSheetState: ModalBottomSheetState
): () -> Unit = {
    coroutineScope.launch {
        // hide() is a suspending animation call, so it has to run inside the launched coroutine.
        thankYouCodeBottomSheetState.hide()
    }
}
