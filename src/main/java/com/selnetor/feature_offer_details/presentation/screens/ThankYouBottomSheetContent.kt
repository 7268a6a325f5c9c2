/*
 * Draws the thank-you bottom sheet from the current offer detail state. It passes the first banner
 * image and a dismiss callback that hides the sheet through a coroutine launched in the given
 * scope.
 */
package com.selnetor.feature_offer_details.presentation.screens

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.selnetor.feature_offer_details.presentation.components.bottom_sheets.ThankYouBottomSheet
import com.selnetor.feature_offer_details.presentation.viewmodel.OfferDetailState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ThankYouBottomSheetContent(
    private val state: State<OfferDetailState>,
    private val coroutineScope: CoroutineScope,
    private val thankYouBottomSheetState: ModalBottomSheetState
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Reading state.value inside the composable makes this content recompose whenever the
        // state changes.
        val offerDetailState = state.value
        // imageUrl is the first banner URL, or null when the banner list is empty.
        ThankYouBottomSheet(
            imageUrl = offerDetailState.imageBanners.bannerUrls.firstOrNull(),
            onDismiss = {
                coroutineScope.launch {
                    thankYouBottomSheetState.hide()
                }
            }
        )
    }
}
