package com.selnetor.core_utils.utils

/**
 * Nothing calls block with null, Failure with its error; both return null.
 */
public inline fun <T> Result<T>.unpack(block: (Throwable?) -> Unit): T? =
    when (this) {
        is Result.Success -> value
        is Result.Nothing -> {
            block(null)
            null
        }
        is Result.Failure -> {
            block(error)
            null
        }
    }
