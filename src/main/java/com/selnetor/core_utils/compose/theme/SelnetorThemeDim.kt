/*
 * Reads the current Dimensions from LocalSelnetorDimens, which falls back to mediumDimensions when
 * no provider is set, only during composition.
 */
package com.selnetor.core_utils.compose.theme

import androidx.compose.runtime.Composable

import com.selnetor.core_utils.compose.utils.Dimensions

object SelnetorThemeDim {
    val dim: Dimensions
        @Composable
        get() = LocalSelnetorDimens.current
}
