/*
 * Contract for UI state holding an optional copy-confirmation message.
 */
package com.selnetor.core_utils.utils

interface CopyFlowState {
    val copyMessage: String?
}
