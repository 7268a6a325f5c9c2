/*
 * Helpers that tell whether any of several values is null.
 */
package com.selnetor.core_utils.utils

const val STR_NULL = "null"

fun containsNull(vararg values: Any?): Boolean {
    return values.contains(null)
}

fun freeFromNull(vararg values: Any?): Boolean {
    return !containsNull(*values)
}
