/*
 * Chain helpers that return the transformed receiver when the predicate holds or value is
 * non-null, and the receiver unchanged otherwise.
 */
package com.selnetor.core_utils.utils

inline fun <T> T.ifThen(predicate: () -> Boolean, other: T.() -> T): T {
    return if (predicate()) {
        other()
    } else this
}

inline fun <T> T.ifThen(predicate: Boolean, other: T.() -> T): T {
    return if (predicate) {
        other()
    } else this
}

inline fun <T, R> R.ifNotNullThen(value: T?, other: R.(T) -> R): R = if (value != null) other(value) else this
