/*
 * Math and drawing helpers for the step gauge. They turn an angle into a point on a circle, map a
 * step count to an arc sweep and to a milestone index, and group digits for display. The file also
 * holds the shared brush and strokes.
 */
package com.selnetor.feature_dashboard.utils

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import kotlin.math.cos
import kotlin.math.sin

/**
 * Angle is in degrees; since canvas y grows downward, 0 gives (cx+r, cy) and 90 gives (cx, cy+r),
 * below the center.
 */
fun angleToOffset(center: Offset, radius: Float, angle: Double): Offset {
    val x = (center.x + cos(Math.toRadians(angle)) * radius).toFloat()
    val y = (center.y + radius * sin(Math.toRadians(angle))).toFloat()
    return Offset(x, y)
}

fun calculateProgressScaleSweepAngle(stepsAmount: Int): Float {
    // Above 20000 steps the scale is compressed: each division covers 10000 steps instead of 5000
    val fixedStepsAmount =
        if (stepsAmount >= 40000)
            30000
        else if (stepsAmount > 20000)
            20000 + (stepsAmount - 20000) / 2
        else
            stepsAmount

    val divisionsAmount = fixedStepsAmount / 5000
    // 138.88888 is about 5000/36, so partial steps fill a division linearly: 7500 steps gives
    // 2500/138.89 = 18 plus one 36-degree division, so 54 degrees. 30000 steps compresses to
    // 25000, which gives 180 degrees.
    return fixedStepsAmount % 5000.toFloat() / 138.88888f + DIVISION_STEP * divisionsAmount
}

/**
 * Returns the index of the milestone range holding steps. 12000 gives 2, 40000 or more gives 6,
 * and zero or negative gives -1.
 */
fun calculateAchievedMilestone(steps: Int): Int {
    var milestone = -1
    if (steps == 0)
        return milestone
    if (steps >= 40000)
        return milestones.size - 1
    for (i in 0 until milestones.size - 1) {
        if (steps in milestones[i] until milestones[i + 1])
            milestone = i
    }
    return milestone
}

/**
 * Inserts one space before the last three digits only, so 1234567 becomes "1234 567".
 */
fun formatStepsTextByDigitGroups(steps: Int): String {
    var result = steps.toString()
    if (result.length > 3) {
        val firstPart = result.substring(0, result.length - 3)
        val lastPart = result.substring(result.length - 3, result.length)
        result = "$firstPart $lastPart"
    }
    return result
}

val gradientBrush = Brush.linearGradient(colors = Gradient2)

val scaleStroke = Stroke(8f, cap = StrokeCap.Round)

/**
 * Dashes are 4 px long and separated by 30.5 px gaps, starting at phase 0.
 */
val bottomScaleStroke =
    Stroke(
        6f,
        cap = StrokeCap.Round,
        pathEffect = PathEffect.dashPathEffect(
            floatArrayOf(4f, 30.5f), 0f
        )
    )
