/*
 * Draws a thin vertical line that separates content placed side by side.
 */
package com.selnetor.feature_profile.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun VerticalDivider(color: Color = Color.Gray) {
    // The box fills the parent's available height but is only 1dp wide, and since it has no
    // content its background is the whole visible line.
    Box(
        modifier = Modifier
            .fillMaxHeight()
            .background(color)
            .width(1.dp)
    )
}
