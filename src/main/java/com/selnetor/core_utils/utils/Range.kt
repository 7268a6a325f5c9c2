package com.selnetor.core_utils.utils

/**
 * Data class that represents an interval from startIndex to endIndex.
 *
 * @property startIndex the lower boundary of Range
 * @property endIndex the upper boundary of Range
 */
internal data class Range(
    val startIndex: Int,
    val endIndex: Int,
)
