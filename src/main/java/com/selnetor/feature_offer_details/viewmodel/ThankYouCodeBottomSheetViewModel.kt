/*
 * Defines what the thank-you code sheet's view model must offer: a state flow of its copy message,
 * plus handlers for screen start and for copying a code.
 */
package com.selnetor.feature_offer_details.viewmodel

import android.content.Context

import com.selnetor.core_utils.analytics_utils.viewmodel.BaseViewModel
import com.selnetor.core_utils.utils.CopyFlowVM

import kotlinx.coroutines.flow.MutableStateFlow

abstract class ThankYouCodeBottomSheetViewModel() : BaseViewModel(), CopyFlowVM {
    abstract override val state: MutableStateFlow<ThankYouCodeBottomSheetState>
    abstract fun onScreenStarted()
    abstract fun onCopiedButtonClicked(context: Context, code: String)
}
