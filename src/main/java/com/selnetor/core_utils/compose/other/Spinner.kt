/*
 * Draws a rotating arc loading indicator and wraps it in full-size overlays shown while something
 * loads. Spinner animates an angle from 0 to 360 degrees with linear easing, restarting at 0, and
 * rotates a Canvas that draws a gradient arc. OverlayWithSpinner centres a Spinner in a full-size
 * Box only while isLoading is true, and OverlayWithSpinnerOrContent shows either that overlay or
 * the caller's content.
 */
package com.selnetor.core_utils.compose.other

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.spinnerDarkColor
import com.selnetor.core_utils.compose.utils.dp_50

@Composable
fun Spinner(
    modifier: Modifier,
    color: Color = spinnerDarkColor,
    strokeWidth: Float = 10f,
    padding: Dp = 8.dp
) {
    // The transition runs for as long as Spinner stays in composition, and angle wraps from 360
    // back to 0 with no reverse pass.
    val infiniteTransition = rememberInfiniteTransition()
    val angle by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                SPINNER_ANIMATION_DURATION,
                easing = LinearEasing
            ),
            RepeatMode.Restart
        )
    )

    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // The arc starts at 10 degrees (-10 + 20) and sweeps 340, leaving a 20-degree gap. The
        // sweep gradient goes from fully transparent at 0 degrees to opaque at 360, so the arc
        // fades in along its length toward its leading end. strokeWidth is in pixels, not Dp.
        Canvas(
            modifier = modifier
                .padding(padding)
                .rotate(angle),
            onDraw = {
                drawArc(
                    brush = Brush.sweepGradient(
                        0F to color.copy(alpha = 0f),
                        1F to color
                    ),
                    -10f + 20f,
                    340f,
                    useCenter = false,
                    style = Stroke(strokeWidth, cap = StrokeCap.Round)
                )
            }
        )
    }
}

@Composable
fun OverlayWithSpinner(
    isLoading: Boolean,
    size: Dp = dp_50,
    preventFromClicks: Boolean = false
) {
    if (isLoading) {
        // When preventFromClicks is false the plain Modifier is chained, so then() adds nothing.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .then(
                    if (preventFromClicks)
                        Modifier.clickable(enabled = false) {}
                    else
                        Modifier
                ),
            contentAlignment = Alignment.Center
        ) {
            // size sets the spinner's bounds inside the full-size box.
            Spinner(
                modifier = Modifier.size(size)
            )
        }
    }
}

@Composable
fun OverlayWithSpinnerOrContent(
    isLoading: Boolean,
    size: Dp = dp_50,
    preventFromClicks: Boolean = false,
    contentIfNotLoading: @Composable() () -> Unit
) {
    if (isLoading) {
        // isLoading is passed as true because this branch only runs while loading.
        OverlayWithSpinner(
            isLoading = true,
            size = size,
            preventFromClicks = preventFromClicks
        )
    } else {
        contentIfNotLoading()
    }
}

@PreviewDefault
@Composable
private fun OverlayWithSpinnerPreview() {
    OverlayWithSpinner(
        isLoading = true,
        preventFromClicks = true
    )
}

@PreviewDefault
@Composable
private fun SpinnerPreview() {
    Spinner(modifier = Modifier.width(100.dp).height(100.dp))
}

/**
 * Duration in milliseconds of one full turn, so the spinner rotates once every two seconds.
 */
private const val SPINNER_ANIMATION_DURATION = 2000
