package com.selnetor.core_utils.compose.preview_utils

/**
 * Thrown by objects or functions that are meant for preview usage only.
 *
 * @property message Error message explaining the exception
 */
class PreviewOnlyObjectNotImplemented(
    override val message: String = "This object/function is for preview usage only"
) : Exception()
