package com.selnetor.core_utils.utils

/**
 * Data class representing the start and end ranges of tag positions.
 *
 * @property start The range of the start tag.
 * @property end The range of the end tag.
 */
internal data class TagPositions(
    val start: Range,
    val end: Range,
)
