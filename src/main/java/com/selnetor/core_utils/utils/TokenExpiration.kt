/*
 * Wraps a nullable exp string; nothing here parses or checks it.
 */
package com.selnetor.core_utils.utils

data class TokenExpiration(
    val exp: String?,
)
