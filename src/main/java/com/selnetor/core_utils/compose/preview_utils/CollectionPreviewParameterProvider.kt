/*
 * Supplies preview parameter values from one sequence; the secondary constructors wrap varargs or
 * an iterable into it.
 */
package com.selnetor.core_utils.compose.preview_utils

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

/**
 * Same as [PreviewParameterProvider] but simpler
 */
abstract class CollectionPreviewParameterProvider<T>(
    override val values: Sequence<T>
) : PreviewParameterProvider<T> {
    constructor(vararg items: T) : this(items.asSequence())

    /**
     * asSequence reads the iterable lazily, so later changes show in values.
     */
    constructor(items: Iterable<T>) : this(items.asSequence())
}
