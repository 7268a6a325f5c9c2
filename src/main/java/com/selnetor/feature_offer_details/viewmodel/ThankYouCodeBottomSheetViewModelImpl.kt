/*
 * Backs the thank-you code sheet. It logs a view event when the screen starts. On copy, it puts
 * the code on the clipboard, shows a localized confirmation through the shared copy-flow helper,
 * and logs a copy event. Both events replace a null offer id or name with an empty string, a null
 * price with 0 and a null favorite flag with false.
 */
package com.selnetor.feature_offer_details.viewmodel

import android.content.Context

import com.selnetor.core_analytics_repository.data.CopyOfferCodeButtonTapped
import com.selnetor.core_analytics_repository.data.OfferConfirmScreenViewed
import com.selnetor.core_localization.R
import com.selnetor.core_utils.utils.CopyFlowVMForImpl
import com.selnetor.core_utils.utils.copyToClipboardWithVibration
import com.selnetor.core_utils.utils.defaultShowCopyMessage

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class ThankYouCodeBottomSheetViewModelImpl(
    private val offerId: String?,
    private val offerName: String?,
    private val offerPrice: Int?,
    private val isFavorited: Boolean?,
) : ThankYouCodeBottomSheetViewModel(), CopyFlowVMForImpl {

    override val state: MutableStateFlow<ThankYouCodeBottomSheetState> = MutableStateFlow(ThankYouCodeBottomSheetState())
    /**
     * Kept here so that onCleared can cancel any message display still pending.
     */
    override var showCopyJob: Job? = null

    override fun onScreenStarted() {
        logAnalyticsEvent(
            OfferConfirmScreenViewed(
                offerName = offerName ?: "",
                offerCost = offerPrice ?: 0,
                isFavorite = isFavorited ?: false,
                offerId = offerId ?: ""
            )
        )
    }

    override fun onCopiedButtonClicked(context: Context, code: String) {
        val copyMessage = context.getString(R.string.error_feedback_14)
        context.copyToClipboardWithVibration(code)
        // The message is shown after the clipboard write, so it appears only once copying has been
        // attempted.
        showCopyMessage(copyMessage)
        logAnalyticsEvent(
            CopyOfferCodeButtonTapped(
                offerName = offerName ?: "",
                offerCost = offerPrice ?: 0,
                isFavorite = isFavorited ?: false,
                offerId = offerId ?: ""
            )
        )
    }

    override fun showCopyMessage(message: String) {
        defaultShowCopyMessage(message)
    }

    /**
     * This is the only place the class writes to state; copy() keeps any other fields intact.
     */
    override fun updateCopyMessage(message: String?) {
        state.update { it.copy(copyMessage = message) }
    }

    /**
     * Cancels the pending copy-message job before the base cleanup runs, so it cannot outlive the
     * view model.
     */
    override fun onCleared() {
        showCopyJob?.cancel()
        super.onCleared()
    }
}
