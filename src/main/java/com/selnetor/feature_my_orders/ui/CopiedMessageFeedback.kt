/*
 * Passes the copied message, possibly null, straight to ErrorFeedback for display.
 */
package com.selnetor.feature_my_orders.ui

import androidx.compose.runtime.Composable
import com.selnetor.core_utils.compose.other.ErrorFeedback

@Composable
internal fun CopiedMessageFeedback(
    copiedMessage: String?
) = ErrorFeedback(copiedMessage)
