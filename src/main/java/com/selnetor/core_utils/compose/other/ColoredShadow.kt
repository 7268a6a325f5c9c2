package com.selnetor.core_utils.compose.other

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import com.selnetor.core_utils.compose.utils.dp_0
import com.selnetor.core_utils.compose.utils.dp_10

/**
 * Draws only the blurred shadow of a width x height rounded rect whose top left is at
 * (offsetX, offsetY); the rect itself is transparent. alpha is the shadow colour's opacity and
 * shadowRadius its blur.
 */
fun DrawScope.drawColoredShadow(
    color: Color,
    alpha: Float,
    width: Float,
    height: Float,
    borderRadius: Dp,
    shadowRadius: Dp,
    offsetY: Dp,
    offsetX: Dp
) = drawIntoCanvas { canvas ->
    val paint = Paint()
    paint.asFrameworkPaint().apply {
        this.color = color.copy(alpha = 0f).toArgb()
        setShadowLayer(shadowRadius.toPx(), 0f, 0f, color.copy(alpha = alpha).toArgb())
    }
    val left = offsetX.toPx()
    val top = offsetY.toPx()
    canvas.drawRoundRect(
        left = left,
        top = top,
        right = left + width,
        bottom = top + height,
        radiusX = borderRadius.toPx(),
        radiusY = borderRadius.toPx(),
        paint = paint
    )
}

/**
 * The shadow used under round reward icons: the element's own size, fully rounded, centred on it.
 */
fun Modifier.drawDefaultColoredShadowForIcons(color: Color): Modifier = drawBehind {
    drawColoredShadow(
        color = color,
        alpha = 0.55f,
        width = size.width,
        height = size.height,
        borderRadius = (size.minDimension / 2).toDp(),
        shadowRadius = dp_10,
        offsetY = dp_0,
        offsetX = dp_0
    )
}
