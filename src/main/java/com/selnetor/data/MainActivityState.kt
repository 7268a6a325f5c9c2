/*
 * Immutable state holding only an optional error message, null by default.
 */
package com.selnetor.data

import com.selnetor.core_utils.utils.ErrorFlowState

data class MainActivityState(
    override val errorMessage: String? = null
): ErrorFlowState
