/*
 * Parses the string as an Int and returns 0 on NumberFormatException, so "abc" and "0" give the
 * same result.
 */
package com.selnetor.feature_marketplace.utils

fun String.toIntSafe(): Int = try {
    this.toInt()
} catch (exception: NumberFormatException) {
    0
}
