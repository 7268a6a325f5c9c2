/*
 * Holds the sheet's copy confirmation text; null means no message.
 */
package com.selnetor.feature_offer_details.viewmodel

import com.selnetor.core_utils.utils.CopyFlowState

data class ThankYouCodeBottomSheetState(
    override val copyMessage: String? = null
) : CopyFlowState
