/*
 * Defines the offer details link state from the uri and recognizer, then lets the view model
 * decide whether to navigate, passing navigation and current-route callbacks.
 */
package com.selnetor

import android.net.Uri
import com.selnetor.core_utils.utils.OfferDetailsLinkHelper

class HandleOfferDetailsLinkCoroutine(
    private val uri: Uri,
    private val activity: MainActivity,
) {
    suspend operator fun invoke() {
        OfferDetailsLinkHelper.defineLinkState(uri, activity.recognizer)
        activity.viewModel.handleOfferDetailsLinkIfNeeded(
            RecognizeWhereToGoCallback(activity),
            CurrentRouteProvider(activity)
        )
    }
}
