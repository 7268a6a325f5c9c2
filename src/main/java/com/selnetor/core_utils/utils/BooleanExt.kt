/*
 * Null-tolerant checks: null counts as neither true nor false.
 */
package com.selnetor.core_utils.utils

fun Boolean?.isTrue() = this == true

fun Boolean?.isFalse() = this == false
