package com.selnetor.core_utils.compose.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember

import com.selnetor.core_utils.compose.utils.Dimensions
import com.selnetor.core_utils.compose.utils.mediumDimensions

/**
 * With no provider above it, readers get mediumDimensions.
 */
internal val LocalSelnetorDimens = compositionLocalOf { mediumDimensions }

@Composable
fun ProvideSelnetorUtils(
    dim: Dimensions,
    content: @Composable () -> Unit,
) {
    // remember has no keys, so the first dim is kept for this composition and a different dim
    // passed on recomposition is ignored.
    val dimensions = remember {
        dim
    }
    CompositionLocalProvider(
        values = arrayOf(LocalSelnetorDimens provides dimensions),
        content = content
    )
}
