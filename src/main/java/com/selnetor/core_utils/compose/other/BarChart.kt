/*
 * Draws a bar chart on a Compose Canvas with Android Paint text, and reports taps on its bars.
 * BarChart first draws the y labels and their grid lines, then uses the span between the top and
 * bottom lines to turn each day's value into a bar height through determineBarHeight. While
 * drawing, it records each bar's tap rectangle in a remembered list. The tap handler reads that
 * list later, so hits always match the last draw. getYAxisDataStep picks the y scale from the
 * largest x value, and DrawChartPopUpTextBox draws the value box above a chosen bar when popUpInfo
 * is visible.
 */
package com.selnetor.core_utils.compose.other

import android.graphics.Paint
import android.graphics.Typeface
import android.util.Range
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selnetor.core_localization.R
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.blueDark
import com.selnetor.core_utils.compose.theme.bgColor2
import com.selnetor.core_utils.utils.StringResource
import com.selnetor.core_utils.utils.sp
import com.selnetor.core_utils.utils.toDpAsFloat
import java.math.RoundingMode

@Composable
fun BarChart(
    modifier: Modifier = Modifier,
    chartData: ChartData = ChartData(emptyList(), emptyList()),
    chartConfig: ChartConfig = ChartConfig.Default,
    onChartClick: (Boolean, ChartInfo?) -> Unit,
    isDistance: Boolean = false,
) {
    // Extra vertical gap in px added between consecutive y axis labels, on top of one text height.
    val lineHeightExtra = 13.toDpAsFloat()
    val labelColor = chartConfig.labelColor.toArgb()
    val barColor = chartConfig.barColor
    val gridColor = chartConfig.gridColor
    val barWidth = chartConfig.barWidth
    val numOfHorizontalGridLines = chartData.yAxisData.size
    // Gap in px between the widest y label and the point where the grid lines start.
    val yAxisLabelSpacingFromStart = 10.toDpAsFloat()

    val textPaintY = Paint().apply {
        color = labelColor
        isAntiAlias = true
        textSize = 12.sp
        letterSpacing = 0.04f
    }
    val textPaintX = Paint().apply {
        color = labelColor
        isAntiAlias = true
        textSize = 16.sp
        textAlign = Paint.Align.CENTER
    }

    val maxSteps = chartData.xAxisData.maxOfOrNull { it.activity.getValue(isDistance) }
// x coordinate where the grid starts, right of the y axis labels
    val xAxisStartingPoint =
        chartData.yAxisData.map { it.label }.maxTextWidth(textPaintY) + yAxisLabelSpacingFromStart

    // Both values are set while the y labels are drawn and later read by the bar code. The last
    // line acts as the baseline every bar stands on.
    var lastDrawnGridLineCoordinateY = 0f
    var topDrawnGridLineCoordinateY = 0f

// variable for storing clickable areas of chart bars to obtain coordinate of click on bar
    val chartClickPoints = remember { arrayListOf<Pair<Rect, ChartInfo>>() }
    // When the popup is shown, the grid is pushed down by these 150px so the box and its connector
    // line fit above it.
    val popUpHeight = if (chartData.popUpInfo.isVisible) 120f else 0f
    val popUpLineHeight = if (chartData.popUpInfo.isVisible) 30f else 0f

//string resources
    val (unitsSteps, unitsKilometers) = (stringResource(R.string.profile_stepshistory_steps)
        .lowercase() to stringResource(R.string.profile_stepshistory_km))

    // The tap handler is installed once with the key Unit. It reads chartClickPoints at tap time,
    // so it sees the rectangles of the latest draw. Each rectangle containing the tap triggers a
    // callback, and a tap that hits no bar reports (false, null).
    Canvas(
        modifier = modifier
            .pointerInput(Unit) {
                detectTapGestures(
                    onTap = { tapOffset ->
                        var wasTapped = false
                        chartClickPoints.forEach { (rect, chartInfo) ->
                            if (rect.contains(tapOffset)) {
                                wasTapped = true // clickable area was just tapped
                                onChartClick.invoke(true, chartInfo)
                            }
                        }
                        if (!wasTapped) onChartClick(false, null)
                    },
                )
            },
    ) {
        // The click areas are rebuilt on every draw, so stale bar positions never linger after a
        // resize or a data change.
        chartClickPoints.clear()

// ** y axis workflow: **
// draw axis labels and corresponding horizontal lines at the same time

        chartData.yAxisData.forEachIndexed { i, yAxisData ->
            val textHeight = textPaintY.textHeight
            // Baseline of label i. Example with the popup visible, textHeight 16 and gap 13: i=0
            // gives 30+120+16=166, and i=1 gives 166+16+13=195.
            val yAxisLabelY = popUpLineHeight + popUpHeight + textHeight + i * textHeight + i * lineHeightExtra
            drawText(
                yAxisData.label,
                0f,
                yAxisLabelY,
                textPaintY
            )
            // Moving up half a text height puts the grid line level with the middle of the label
            // text rather than its baseline.
            val horizontalGridLineY = yAxisLabelY - textHeight / 2
            drawLine(
                color = gridColor,
                start = Offset(xAxisStartingPoint, horizontalGridLineY),
                end = Offset(size.width, horizontalGridLineY),
                strokeWidth = 1f,
            )
            if (i == 0) {
                topDrawnGridLineCoordinateY = horizontalGridLineY
            }
            lastDrawnGridLineCoordinateY = horizontalGridLineY
        }

// height in px of one rectangle between horizontal grid lines
        val heightOfOneRangeRectangle = (lastDrawnGridLineCoordinateY - topDrawnGridLineCoordinateY) / (numOfHorizontalGridLines - 1)

// width in px of one rectangle between vertical grid lines
        val widthOfOneRangeRectangle = (size.width - xAxisStartingPoint) / chartData.xAxisData.size

// ** x axis workflow: **
// draw axis labels and bars
        val xAxisFirstRectCenterX = xAxisStartingPoint + widthOfOneRangeRectangle / 2
        // Each day gets an equal column, and its label and bar are centred in it.
        chartData.xAxisData.forEachIndexed { i, xAxisData ->
            val verticalGridLinesXCoordinate = xAxisFirstRectCenterX + widthOfOneRangeRectangle * i
            // Only the entry flagged isToday is drawn bold. The typeface is set again for every
            // entry because the Paint is shared across the loop.
            textPaintX.typeface = if (xAxisData.isToday) {
                Typeface.create(textPaintX.typeface, Typeface.BOLD)
            } else Typeface.create(textPaintX.typeface, Typeface.NORMAL)
            // The day label sits 50px below the baseline, centred by the paint's CENTER alignment.
            drawText(
                xAxisData.label,
                verticalGridLinesXCoordinate,
                lastDrawnGridLineCoordinateY + 50,
                textPaintX
            )
                // Days with no positive value get neither a bar nor a click area, so tapping their
                // column reports a miss.
                if (xAxisData.activity.getValue(isDistance) <= 0f) {
// no activity, don't draw bar
                    return@forEachIndexed
                }
// draw the bars
                val barHeight = determineBarHeight(
                    activityValue = xAxisData.activity.getValue(isDistance),
                    yAxisData = chartData.yAxisData,
                    heightOfOneRangeRectangle = heightOfOneRangeRectangle,
                )

                // The bar is a rectangle capped by a half circle of diameter barWidth. The
                // rectangle is shortened by the cap's radius so that the total reaches barHeight.
                val verticalRectangleHeight = barHeight - barWidth / 2
                val horizontalRoundedHeight = barWidth / 2f
                val startPosX = verticalGridLinesXCoordinate - horizontalRoundedHeight
                val rectTopLeft = Offset(startPosX, lastDrawnGridLineCoordinateY - verticalRectangleHeight)
                val rectSize = Size(barWidth, verticalRectangleHeight)
                // A bar shorter than the cap radius has no rectangle part, only the cap.
                if (verticalRectangleHeight > 0) {
                    drawRect(
                        color = barColor,
                        topLeft = rectTopLeft,
                        size = rectSize,
                    )
                }

// rounded top
                // 1px overlap with the rect below
                val startPosY = lastDrawnGridLineCoordinateY - verticalRectangleHeight - barWidth / 2 + 1f
                // If the cap would dip below the baseline, its oval is pinned so its centre lies
                // on the baseline.
                val arcHeight = if (startPosY + horizontalRoundedHeight > lastDrawnGridLineCoordinateY) {
                    lastDrawnGridLineCoordinateY - horizontalRoundedHeight
                } else startPosY
                val ovalSize = Size(barWidth, barWidth)
                val ovalTopLeft = Offset(startPosX, arcHeight)
                // Angles 180 to 360 trace the upper half of the oval, forming the rounded top.
                drawArc(
                    color = barColor,
                    startAngle = 180f,
                    sweepAngle = 180f,
                    useCenter = false,
                    topLeft = ovalTopLeft,
                    size = ovalSize,
                )
                // Tap area from the top of the cap downward, one bar wide. Its topCenter is stored
                // as the anchor for the popup line.
                val clickableArea = Rect(
                    offset = ovalTopLeft,
                    size = Size(rectSize.width, rectSize.height + ovalSize.height)
                )
            chartClickPoints.add(clickableArea to ChartInfo(xAxisData.fullDateLabel, xAxisData.activity, clickableArea.topCenter))
        }

// draw chart popup
        val popUpInfo = chartData.popUpInfo
        // The popup needs both the visible flag and a chosen bar. The stored chartTopCenterXY
        // gives the x of the connector line.
        if (popUpInfo.isVisible && popUpInfo.chartInfo != null) {
            val verticalLineXY = popUpInfo.chartInfo.chartTopCenterXY
            // The line is lengthened by the 150px popup offset unless wasVisibleBefore is set.
            val lineExtension = if (popUpInfo.wasVisibleBefore) 0f else popUpHeight + popUpLineHeight
            val lineSpaceFromTop = verticalLineXY.copy(y = popUpHeight)
            // Horizontal room in px between the connector line and the right edge of the canvas,
            // used to keep the box on screen.
            val yAxisEndingPoint = size.width - lineSpaceFromTop.x
            drawLine(
                color = gridColor,
                start = lineSpaceFromTop,
                end = verticalLineXY.copy(y = verticalLineXY.y + lineExtension),
                strokeWidth = 5f,
            )
            DrawChartPopUpTextBox(
                chartInfo = popUpInfo.chartInfo,
                boxHeight = popUpHeight,
                pxLeftFromLineToEnd = yAxisEndingPoint,
                isDistance,
                unitsSteps,
                unitsKilometers,
            )
        }
    }
}

/**
 * Turns a raw value into a bar height in px, measured up from the bottom grid line. yAxisData must
 * be ordered from top to bottom with at least two entries, one band per pair of neighbouring
 * labels, each band heightOfOneRangeRectangle tall.
 */
fun determineBarHeight(
    activityValue: Float,
    yAxisData: List<YAxisData>,
    heightOfOneRangeRectangle: Float,
): Float {
    // Reversing gives ascending values, for example 0, 5000, 10000, 15000, 20000, which yields the
    // bands [0,5000] … [15000,20000].
    val operableYAxisData = yAxisData.map { it.value }.reversed()
    val rangeList = mutableListOf<Range<Int>>()
    // The first entry is the top label, so this is the largest value on the scale.
    val animatableHeightOfYAxisTopRectangle = yAxisData.first().value
    operableYAxisData.forEachIndexed { i, value ->
        if (i + 1 < operableYAxisData.size) {
            rangeList.add(Range(value, operableYAxisData[i + 1]))
        }
    }

// find the range the value belongs to
    val activityValueInt = activityValue.toInt()
    // Range.contains includes both ends, so a value on a boundary goes to the lower band. For
    // example, 5000 lands in [0,5000] at its full height.
    val isStepsInChartRangeIndex = if (activityValueInt <= animatableHeightOfYAxisTopRectangle) {
        rangeList.indexOfFirst { it.contains(activityValueInt) }
    } else {
// value exceeded max y axis value. So use the top index
        rangeList.lastIndex
    }
// determine quadrilateral, in which coordinates of the value reside
    val stepsRange = rangeList[isStepsInChartRangeIndex]
    // Worked example with a band height of 40: 12000 falls in band 2, [10000,15000], so the height
    // is 2*40 + (2000/5000)*40 = 96. Above the scale, 25000 uses band 3 and gives 3*40 + 2*40 =
    // 200, which is taller than the grid.
    val (maxRectValue, minRectValue) = stepsRange.upper to stepsRange.lower

// full ranges below plus the fraction of the current range the value reaches
    return isStepsInChartRangeIndex * heightOfOneRangeRectangle +
            (activityValue - minRectValue) * 100f / (maxRectValue - minRectValue) / 100f * heightOfOneRangeRectangle
}

/**
 * Draws the popup box, with its top on the canvas top, next to the selected bar. It shows the
 * value in bold, the unit in regular weight and the date in small text below.
 */
private fun DrawScope.DrawChartPopUpTextBox(
    chartInfo: ChartInfo,
    boxHeight: Float,
    pxLeftFromLineToEnd: Float,
    isDistance: Boolean,
    unitsSteps: String,
    unitsKilometers: String,
) {
    val textPaint = Paint().apply {
        textAlign = Paint.Align.LEFT
        textSize = 16.sp
    }
    // In distance mode the value is divided by 1000 and cut, not rounded, to one decimal: 1999
    // becomes "1.9". Steps are truncated to a whole number.
    val (activityValue, units) = if (isDistance) {
        val rawValue = chartInfo.activityDistance.distance / 1000f
        val formattedDistanceValue = rawValue.toBigDecimal().setScale(1, RoundingMode.DOWN).toString()
        formattedDistanceValue to " $unitsKilometers"
    } else chartInfo.activityDistance.steps.toInt().toString() to " $unitsSteps"
    val activityValueWidth = textPaint.measureText(activityValue)
    val filledTextWidth = activityValueWidth + textPaint.measureText(units)
    val dateTextWidth = textPaint.measureText(chartInfo.date)
    // The box is as wide as its widest line, but never under 200px, plus 20px for the 10px padding
    // on each side.
    val rectWidth = filledTextWidth.coerceAtLeast(dateTextWidth).coerceAtLeast(200f) + 20
    // Example: with 100px to the right edge and a 220px box, the box shifts 120px left so its
    // right side meets the edge. Otherwise it starts 50px left of the line.
    val scaledWidth = if (pxLeftFromLineToEnd < rectWidth) rectWidth - pxLeftFromLineToEnd else 50f
    val rectTopLeft = Offset(chartInfo.chartTopCenterXY.x - scaledWidth, 0f)
    drawRect(
        color = Color(bgColor2.toArgb()),
        topLeft = rectTopLeft,
        size = Size(rectWidth, boxHeight),
    )

// draw steps info
    textPaint.color = blueDark.toArgb()
    textPaint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
    drawText(
        activityValue,
        rectTopLeft.x + 10,
        rectTopLeft.y + 50,
        textPaint
    )
    textPaint.typeface = Typeface.DEFAULT
    drawText(
        units,
        rectTopLeft.x + 10 + activityValueWidth,
        rectTopLeft.y + 50,
        textPaint
    )
// draw time info
    textPaint.textSize = 9.sp
    textPaint.color = Color(0xFF949AF0).toArgb()
    drawText(
        chartInfo.date,
        rectTopLeft.x + 10,
        rectTopLeft.y + 100,
        textPaint
    )
}

/**
 * Full line height of the paint's font. ascent is negative, so subtracting it adds the part above
 * the baseline.
 */
private val Paint.textHeight: Float
    get() = fontMetrics.let { it.descent - it.ascent }

private fun List<String>.maxTextWidth(paint: Paint): Float {
    // An empty label list gives width 0, so the grid then starts right after the fixed spacing.
    return maxOfOrNull { paint.measureText(it) } ?: 0f
}

/**
 * Picks a fixed five-step y scale, listed from top to bottom, according to the truncated largest
 * value. Each label is the number joined to the unit or thousands suffix, and the matching value
 * is in raw units.
 */
fun List<XAxisData>.getYAxisDataStep(
    stringResource: StringResource,
    isDistance: Boolean,
): List<YAxisData> {
    // An empty list counts as 0 and gets the smallest scale.
    val maxSteps = maxOfOrNull { it.activity.getValue(isDistance) }?.toInt() ?: 0
    val units = if (isDistance) stringResource.unitsKm else stringResource.thousandsPostfix
    return when {
// decide the y axis range based on the max steps
        maxSteps in 0 until 20000 -> listOf(
            YAxisData(20.toString() + units, 20_000),
            YAxisData(15.toString() + units, 15_000),
            YAxisData(10.toString() + units, 10_000),
            YAxisData(5.toString() + units, 5_000),
            YAxisData(0.toString() + units, 0),
        )

        // Example: a peak of 32000 falls here, so the top of the axis becomes 40000.
        maxSteps in 20000 until 40000 -> listOf(
            YAxisData(40.toString() + units, 40_000),
            YAxisData(30.toString() + units, 30_000),
            YAxisData(20.toString() + units, 20_000),
            YAxisData(5.toString() + units, 5_000),
            YAxisData(0.toString() + units, 0),
        )

        maxSteps in 40000 until 50000 -> listOf(
            YAxisData(60.toString() + units, 60_000),
            YAxisData(40.toString() + units, 40_000),
            YAxisData(20.toString() + units, 20_000),
            YAxisData(5.toString() + units, 5_000),
            YAxisData(0.toString() + units, 0),
        )

        maxSteps in 50000 until 70000 -> listOf(
            YAxisData(80.toString() + units, 80_000),
            YAxisData(40.toString() + units, 40_000),
            YAxisData(20.toString() + units, 20_000),
            YAxisData(5.toString() + units, 5_000),
            YAxisData(0.toString() + units, 0),
        )

        maxSteps in 70000..Int.MAX_VALUE -> listOf(
            YAxisData(100.toString() + units, 100_000),
            YAxisData(40.toString() + units, 40_000),
            YAxisData(20.toString() + units, 20_000),
            YAxisData(5.toString() + units, 5_000),
            YAxisData(0.toString() + units, 0),
        )

        else -> {
            // Reached only when the maximum is negative, since the bands above cover 0 through
            // Int.MAX_VALUE.
            ChartData.defaultYAxisData
        }
    }
}

/**
 * Draws with an Android Paint on the native canvas. The y value is the text baseline, as in
 * Canvas.drawText.
 */
private fun DrawScope.drawText(text: String, x: Float, y: Float, paint: Paint) {
    drawContext.canvas.nativeCanvas.drawText(text, x, y, paint)
}

@PreviewDefault
@Composable
fun StepStatisticChartMonthPreview() {
    // Renders the chart at full width and 205dp high with the sample week and a click handler that
    // does nothing.
    BarChart(
        modifier = Modifier
            .fillMaxWidth()
            .height(205.dp),
        chartData = testChartData,
        chartConfig = ChartConfig(
            16.toDpAsFloat(),
            Color(0xFF6148EA),
            Color(0xFFE5E7FB),
            Color(0xFF0F156B),
        ),
        onChartClick = { _, _, -> },
        isDistance = false,
    )
}

/**
 * Sample week for previews.
 */
val testChartData = ChartData(
    xAxisData = listOf(
        XAxisData("A", false, UserActivity(1000f, 10000f), "17.01.2022"),
        XAxisData("B", false, UserActivity(2000f, 20000f), "18.01.2022"),
        XAxisData("C", false, UserActivity(3000f, 30000f), "19.01.2022"),
        XAxisData("A", false, UserActivity(4023f, 40230f), "20.01.2022"),
        XAxisData("A", false, UserActivity(5000f, 50000f), "21.01.2022"),
        XAxisData("A", true, UserActivity(6000f, 60000f), "22.01.2022"),
        XAxisData("A", false, UserActivity(7000f, 70000f), "23.01.2022"),
    ),
    yAxisData = ChartData.defaultYAxisData,
    popUpInfo = ChartPopUpInfo(
        isVisible = true,
        ChartInfo(
            date = "28.01.2022",
        activityDistance = UserActivity(200f, 2000f),
        chartTopCenterXY = Offset(x = 139f, y = 276f),
    )
    )
)

/**
 * Rounds up to the next multiple of minRoundValue. For example, 1234f with 500 gives remainder
 * 234, and adding 266 yields 1500. Exact multiples come back unchanged.
 */
private fun Float.roundUp(minRoundValue: Int): Int {
    val roundedUpValue = this % minRoundValue
    return (if (roundedUpValue == 0f) this else this + (minRoundValue - roundedUpValue)).toInt()
}
