/*
 * Builds the Poppins family from four core_utils font resources, one per weight. pedometerMainText
 * uses it with the theme color text3 and sets no weight, so callers pick the face by copying the
 * style with a weight.
 */
package com.selnetor.feature_dashboard.utils

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.selnetor.core_utils.R
import com.selnetor.core_utils.compose.theme.text3

private val Poppins = FontFamily(
    Font(R.font.poppins_bold, FontWeight.Bold),
    Font(R.font.poppins_medium, FontWeight.Medium),
    Font(R.font.poppins_regular, FontWeight.Normal),
    Font(R.font.poppins_semi_bold, FontWeight.SemiBold)
)

val pedometerMainText = TextStyle(
    fontFamily = Poppins,
    color = text3
)
