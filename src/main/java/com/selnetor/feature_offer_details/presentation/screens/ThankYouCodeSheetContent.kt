/*
 * Draws the thank-you code sheet from the current offer detail state, using the first order's
 * coupon code and URL and the first banner image. Its done and dismiss handlers are built from the
 * constructor's view model, copied text, scope and sheet state.
 */
package com.selnetor.feature_offer_details.presentation.screens

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.selnetor.feature_offer_details.presentation.components.bottom_sheets.ThankYouCodeBottomSheet
import com.selnetor.feature_offer_details.presentation.viewmodel.OfferDetailScreenViewModel
import com.selnetor.feature_offer_details.presentation.viewmodel.OfferDetailState
import kotlinx.coroutines.CoroutineScope

class ThankYouCodeSheetContent(
    private val state: State<OfferDetailState>,
    private val viewModel: OfferDetailScreenViewModel,
    private val copiedText: String,
    private val coroutineScope: CoroutineScope,
    private val thankYouCodeBottomSheetState: ModalBottomSheetState
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        val offerDetailState = state.value
        // If orders is null or empty, or the first order has no coupon, Kotlin's nullable toString
        // turns the missing value into the text "null".
        ThankYouCodeBottomSheet(
            thankYouText = offerDetailState.orders?.firstOrNull()?.couponCode?.code.toString(),
            outerText = offerDetailState.orders?.firstOrNull()?.couponCode?.url.toString(),
            imageUrl = offerDetailState.imageBanners.bannerUrls.firstOrNull(),
            onDoneClick = CopyCodeAction(viewModel, copiedText),
            onDismiss = ThankYouCodeSheetDismiss(coroutineScope, thankYouCodeBottomSheetState)
        )
    }
}
