/*
 * Colors for the dashboard: Gradient2 feeds gradientBrush in the utils file, and the seven fixed
 * colors are gathered in ascending order into colors0k_40k.
 */
package com.selnetor.feature_dashboard.utils

import androidx.compose.ui.graphics.Color

val Gradient2 = listOf(
    Color(0xFF6148EA),
    Color(0xFFAD769B),
    Color(0xFFFFC685)
)

val Color0k = Color(0xFF9266B7)
val Color5k = Color(0xFF7C58CE)
val Color10k = Color(0xFF7856D2)
val Color15k = Color(0xFF8960C1)
val Color20k = Color(0xFFA772A1)
val Color30k = Color(0xFFC99293)
val Color40k = Color(0xFFDFA78D)

val colors0k_40k = listOf(
    Color0k, Color5k, Color10k, Color15k, Color20k,
    Color30k, Color40k
)
