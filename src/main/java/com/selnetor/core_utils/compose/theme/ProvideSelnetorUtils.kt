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
    // remember is keyed on dim, so a different dim passed on recomposition replaces the kept one.
    val dimensions = remember(dim) {
        dim
    }
    CompositionLocalProvider(
        values = arrayOf(LocalSelnetorDimens provides dimensions),
        content = content
    )
}
