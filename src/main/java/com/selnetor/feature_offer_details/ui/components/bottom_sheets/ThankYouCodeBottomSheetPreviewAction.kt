/*
 * A () -> Unit object whose invoke does nothing when called.
 */
package com.selnetor.feature_offer_details.ui.components.bottom_sheets

private object ThankYouCodeBottomSheetPreviewAction : () -> Unit {
    override fun invoke() {

    }
}
