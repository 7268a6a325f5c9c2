/*
 * Draws an inner shadow over a composable's content. It fills a rounded rect with the shadow color
 * in its own layer, then erases an inner, possibly blurred, rounded shape from that fill, leaving
 * a colored rim inside the edges.
 */
package com.selnetor.core_utils.utils

import android.graphics.BlurMaskFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.unit.Dp
import com.selnetor.core_utils.compose.utils.dp_0

fun Modifier.innerShadow(
    color: Color = Color.Black,
    cornersRadius: Dp = dp_0,
    spread: Dp = dp_0,
    blur: Dp = dp_0,
    offsetY: Dp = dp_0,
    offsetX: Dp = dp_0
) = drawWithContent {
    drawContent()

    val rect = Rect(Offset.Zero, size)
    val paint = Paint()

    paint.color = color
    paint.isAntiAlias = true

    val canvas = drawContext.canvas
    // The separate layer makes DST_OUT erase only the shadow fill, not the content drawn below it.
    canvas.saveLayer(rect, paint)

    canvas.drawRoundRect(
        rect.left,
        rect.top,
        rect.right,
        rect.bottom,
        cornersRadius.toPx(),
        cornersRadius.toPx(),
        paint
    )

    val frameworkPaint = paint.asFrameworkPaint()
    // With DST_OUT, the next shape is subtracted from the layer rather than painted.
    frameworkPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)

    if (blur.toPx() > 0) {
        frameworkPaint.maskFilter =
            BlurMaskFilter(blur.toPx(), BlurMaskFilter.Blur.NORMAL)
    }

    val offsetLeft = rect.left + offsetX.toPx()
    val offsetTop = rect.top + offsetY.toPx()

    // A positive offset moves the near edge inward and a negative offset pulls in the far edge, so
    // the shadow thickens on the offset side. For example, offsetX of 4px on a width of 100px
    // gives left 4 and right 100.
    val left = if (offsetX > dp_0) {
        offsetLeft
    } else rect.left

    val top = if (offsetY > dp_0) {
        offsetTop
    } else rect.top

    val right = if (offsetX < dp_0) {
        rect.right + offsetX.toPx()
    } else rect.right

    val bottom = if (offsetY < dp_0) {
        rect.bottom + offsetY.toPx()
    } else rect.bottom

    paint.color = Color.Black

    // Spread insets the erased shape by half its value on each side, so a 10px spread turns edges
    // 4 and 100 into 9 and 95 and widens the rim.
    canvas.drawRoundRect(
        left = left + spread.toPx() / 2,
        top = top + spread.toPx() / 2,
        right = right - spread.toPx() / 2,
        bottom = bottom - spread.toPx() / 2,
        radiusX = cornersRadius.toPx(),
        radiusY = cornersRadius.toPx(),
        paint = paint
    )

    frameworkPaint.xfermode = null
    frameworkPaint.maskFilter = null

    canvas.restore()
}
