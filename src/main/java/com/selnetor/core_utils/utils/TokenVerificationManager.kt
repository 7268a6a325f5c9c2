/*
 * Process-wide singleton exposing a read-only token-verified flag that starts false and changes
 * only through updateTokenStatus.
 */
package com.selnetor.core_utils.utils

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

object TokenVerificationManager {
    private val _verify = MutableStateFlow(false)
    val verify: StateFlow<Boolean>
        get() = _verify

    /**
     * Defaults to true, so a bare call marks the token verified.
     */
    fun updateTokenStatus(tokenVerify: Boolean = true) {
        _verify.update {
            tokenVerify
        }
    }
}
