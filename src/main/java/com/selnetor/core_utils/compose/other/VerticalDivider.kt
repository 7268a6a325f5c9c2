/*
 * Draws a one-dp-wide vertical line that fills the available height, in the given color or gray by
 * default.
 */
package com.selnetor.core_utils.compose.other

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun VerticalDivider(
    modifier: Modifier = Modifier,
    color: Color = Color.Gray,
) {
    // The caller's modifier is applied first, so any padding or offset it sets sits outside the
    // painted 1.dp strip.
    Box(
        modifier
            .fillMaxHeight()
            .background(color)
            .width(1.dp)
    )
}
