/*
 * Covers the whole parent area with a vertical gradient in bannerCardGradientColor.
 */
package com.selnetor.core_utils.compose.other.bannercard.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import com.selnetor.core_utils.compose.theme.bannerCardGradientColor

@Composable
fun BannerCardGradientOverlay() {
    // A startY of positive infinity anchors stop 0 at the bottom edge, and endY 0 puts stop 1 at
    // the top. Above stop 0.5 the last color, at alpha 0, carries on, so the upper half of the
    // area stays fully transparent.
    Spacer(
        Modifier
            .fillMaxSize()
            .background(
                // Opaque at the bottom edge, fading to transparent halfway up
                brush = Brush.verticalGradient(
                    0f to bannerCardGradientColor.copy(alpha = 1f),
                    0.5f to bannerCardGradientColor.copy(alpha = 0f),
                    startY = Float.POSITIVE_INFINITY,
                    endY = 0f,
                )
            )
    )
}
