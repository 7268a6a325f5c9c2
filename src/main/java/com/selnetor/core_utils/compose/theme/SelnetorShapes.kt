/*
 * Defines Material Shapes where small and medium use 4dp rounded corners and large has square
 * (0dp) corners.
 */
package com.selnetor.core_utils.compose.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.unit.dp

val Shapes = Shapes(
    small = RoundedCornerShape(4.dp),
    medium = RoundedCornerShape(4.dp),
    large = RoundedCornerShape(0.dp)
)
