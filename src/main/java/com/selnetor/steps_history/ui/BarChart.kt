/*
 * Draws a weekly bar chart on a Compose Canvas with Y labels and grid rows, one column per X entry
 * holding a day label and a round-topped bar, and an optional pop-up box tied to a selected bar by
 * a vertical line. Bar heights are scaled against the top grid value derived with getStep, and the
 * top and bottom grid rows bound all bar geometry. While drawing, each bar's hit rectangle is
 * stored in a remembered list that is cleared on each composition, and taps are tested against
 * that list and reported through onChartClick. A preview with sample data is included.
 */
package com.selnetor.steps_history.ui

import android.content.res.Resources
import android.graphics.Paint
import android.graphics.Typeface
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
import com.selnetor.core_utils.R
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.bgColor2
import com.selnetor.core_utils.compose.theme.blueDark
import com.selnetor.steps_history.ChartInfo
import com.selnetor.steps_history.ChartPopUpInfo
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.max

/**
 * Converts to pixels with the system scaledDensity taken from Resources.getSystem(), not from the
 * composition's Density.
 */
val Int.sp
    get() = this * Resources.getSystem().displayMetrics.scaledDensity

/**
 * Same as sp but with the system density, and the result is in pixels even though the name says
 * dp.
 */
fun Int.toDp() = this * Resources.getSystem().displayMetrics.density

@Composable
fun BarChart(
    modifier: Modifier = Modifier,
    chartData: ChartData = ChartData(listOf(), listOf()),
    chartConfig: ChartConfig = ChartConfig.default,
    chartPopUpInfo: ChartPopUpInfo,
    onChartClick:(Boolean, ChartInfo?) -> Unit,
    isDistance: Boolean
) {
    val marginLeftValues = 13.toDp()
    val labelTextSize = 12.sp
    val labelColor = chartConfig.labelColor.toArgb()
    val barColor = chartConfig.barColor
    val gridColor = chartConfig.gridColor
    val barWidth = chartConfig.barWidth
    // One grid row is drawn per Y label, so the label count sets the number of rows.
    val numOfLines = chartData.yAxisData.size
    val paddingBetweenChartAndValuesLegend = 10.toDp()

    val chartInfoLegendText = Paint().apply {
        color = labelColor
        isAntiAlias = true
        textSize = labelTextSize
        letterSpacing = 0.04f
    }
    val chartWeekDaysLegendText = Paint().apply {
        color = labelColor
        isAntiAlias = true
        textSize = 16.sp
        textAlign = Paint.Align.CENTER
    }

    // Value of the top grid row, used as 100% for bar height: with a maximum of 7000 and 5 rows,
    // getStep gives 1750, so 1750 * 4 = 7000.
    val maxValueOfChart = chartData.xAxisData.getStep(numOfLines, 1, isDistance) * (numOfLines - 1f)
    val maxTextWidth = chartData.yAxisData.maxTextWidth(chartInfoLegendText)
    // Left strip reserved for Y labels; grid lines and columns start at this x.
    val width = maxTextWidth + paddingBetweenChartAndValuesLegend
    var firstLineLabelYOffset = 0f
    var lastLineLabelYOffset = 0f
    val allCreatedRects = remember { mutableListOf<Pair<Rect, ChartInfo>>() }
    allCreatedRects.clear()
    // When the pop-up is visible, 150 px (120 box + 30 padding) is reserved at the top, which
    // pushes every row and bar down by that amount.
    val heightOfPopUpInfo = if (chartPopUpInfo.isVisible) 120f else 0f
    val padding = if (chartPopUpInfo.isVisible) 30f else 0f
    val strSteps = stringResource(id = R.string.profile_stepshistory_steps).lowercase()
    val strKm = stringResource(id = R.string.profile_stepshistory_km)

    Canvas(
        modifier = modifier.pointerInput(Unit) {
            detectTapGestures(
                onTap = { offset ->
                    var isRectClicked = false
                    allCreatedRects.forEach {
                        // Every stored rectangle that contains the tap produces its own
                        // onChartClick(true, ...) call, and only a tap that misses all of them
                        // reports false with null.
                        if (it.first.contains(offset)) {
                            onChartClick(true, it.second)
                            isRectClicked = true
                        }
                    }
                    if(!isRectClicked){
                        onChartClick(false, null)
                    }
                }
            )
        }
    ) {

        // draw X grid and Y values
        chartData.yAxisData.forEachIndexed { index, it ->
            val textHeight = chartInfoLegendText.textHeight
            // Baseline of each row advances by textHeight + marginLeftValues: with padding 30,
            // pop-up 120 and text height 40, row 0 is at 190 and row 1 at 229 + marginLeftValues.
            val lineY =
                padding + heightOfPopUpInfo + textHeight + index * textHeight + index * marginLeftValues
            drawText(text = it, x = 0f, y = lineY, paint = chartInfoLegendText)
            // The grid line sits half a text height above the baseline so it crosses the label
            // near its middle.
            val lineYOffset = lineY - textHeight / 2
            drawLine(
                color = gridColor,
                start = Offset(width, lineYOffset),
                end = Offset(size.width, lineYOffset),
                strokeWidth = 1f
            )
            // The first and last rows' y values mark the top (maximum) and bottom (zero) of the
            // value range.
            if (index == 0) firstLineLabelYOffset = lineYOffset
            lastLineLabelYOffset = lineYOffset
        }

        // line chart height is space between last and first Y grid label
        val lineChartHeight = lastLineLabelYOffset - firstLineLabelYOffset
        // width of one column, each bar is centered in its column
        val widthOfColumn = (size.width - width) / chartData.xAxisData.size
        // Bars are centred in equal columns: with a label strip of 100 px, a canvas 800 px wide
        // and 7 entries, columns are 100 px and the first centre is at x = 150.
        val firstColumnOffset = width + (widthOfColumn / 2)

        // The typeface is recreated for each entry, so only the entry flagged isToday is drawn
        // bold.
        chartData.xAxisData.forEachIndexed { index, info ->
            val x = firstColumnOffset + (widthOfColumn * index)

            // draw Days of week labels
            chartWeekDaysLegendText.typeface =
                Typeface.create(
                    chartWeekDaysLegendText.typeface,
                    if (info.isToday) Typeface.BOLD else Typeface.NORMAL
                )
            // Day labels sit 50 px below the bottom grid line.
            drawText(
                text = info.label,
                x = x,
                y = lastLineLabelYOffset + 50f,
                paint = chartWeekDaysLegendText
            )

            // draw bar if there is some value
            val activity = info.activity.getValue(isDistance)
            // Entries with no positive value get neither a bar nor a hit rectangle, so they cannot
            // be tapped.
            if (activity > 0) {
                val hundredPercent = 100
                // distance in px from the first Y grid line down to the top of the bar
                val topOfBar =
                    (hundredPercent - activity * hundredPercent / maxValueOfChart) * lineChartHeight / 100f
                val arcM = 1
                // calculate bar height minus arc
                val barHeight =
                    (lastLineLabelYOffset - (topOfBar) - firstLineLabelYOffset) - barWidth / 2

                // The body starts where the arc's centre line lies, so the flat edge of the
                // semicircle meets the rectangle.
                val topLeftBar = Offset(x - barWidth / 2, topOfBar + firstLineLabelYOffset + barWidth / 2)
                val sizeBar = Size(barWidth, barHeight)
                // Very small values give a height of zero or less, and then only the arc is drawn.
                if (barHeight > 0) {
                    // draw bar
                    drawRect(barColor, topLeftBar, sizeBar)
                }

                // The arc box is set one pixel lower (arcM) so it overlaps the body and leaves no
                // gap.
                var offsetToCenterArcY: Float = topOfBar + firstLineLabelYOffset + arcM
                if((offsetToCenterArcY + barWidth / 2) > lastLineLabelYOffset){
                    // keep the arc from going below the last Y grid line
                    offsetToCenterArcY = lastLineLabelYOffset - barWidth / 2
                }
                // left edge of the arc on top of the bar
                val offsetToCenterArcX = x - barWidth / 2

                // draw arc start in 180 degree, 180 degree is covered space
                val sizeArc: Size = Size(barWidth, barWidth)
                val left = Offset(offsetToCenterArcX, offsetToCenterArcY)
                drawArc(
                    barColor,
                    startAngle = 180f,
                    sweepAngle = 180f,
                    useCenter = false,
                    topLeft = left,
                    size = sizeArc
                )

                // The hit area covers the arc box and the body together, and its topCenter is kept
                // as the anchor for the pop-up line.
                val rect = Rect(left, Size(sizeBar.width, sizeBar.height + sizeArc.height))
                // add created element for user to interact with it from outside with onChartClick
                allCreatedRects.add(Pair(rect, ChartInfo(info.fullDateLabel, info.activity, rect.topCenter)))
            }
        }

        chartPopUpInfo.chartInfo?.let {
            if (chartPopUpInfo.isVisible) {
                // A stored topCenter recorded while the pop-up was hidden lies 150 px above the
                // bar's current position, so the line is extended by that amount unless the pop-up
                // was already showing.
                val top = if(chartPopUpInfo.wasVisibleBefore) 0f else (heightOfPopUpInfo + padding)
                // The line runs from the bottom of the pop-up box (y = 120) down to the bar.
                val lineStart = it.chartTopCenterXY.copy(y = heightOfPopUpInfo)
                // Room to the right of the line, which the box uses to decide whether to shift
                // left.
                val pxFromLineStartToChartEnd = size.width - lineStart.x
                drawLine(
                    color = gridColor,
                    start = lineStart,
                    end = it.chartTopCenterXY.copy(y = it.chartTopCenterXY.y + top),
                    strokeWidth = 5f
                )
                DrawChartPopUpTextBox(
                    it,
                    heightOfPopUpInfo,
                    pxFromLineStartToChartEnd,
                    isDistance,
                    strSteps,
                    strKm
                )
            }
        }

    }
}

/**
 * Draws the pop-up box at the top of the canvas, at least 200 px plus 20 px wide, showing a bold
 * number followed by a unit and the date on a second line. With isDistance true it shows steps as
 * an integer; otherwise it shows distance divided by 1000 and cut to one decimal place.
 */
private fun DrawScope.DrawChartPopUpTextBox(
    info: ChartInfo,
    heightOfBox: Float,
    pxLeftFromLineToEnd: Float,
    isDistance: Boolean,
    strSteps: String,
    strKm: String
) {
    val infoBoxText = Paint().apply {
        textAlign = Paint.Align.LEFT
        textSize = 16.sp
    }
    val (value, title) = if(isDistance){
        Pair(info.activityDistance.steps.toInt().toString(), " $strSteps")
    } else {
        // Example: 2345 gives 2.345, which is truncated to "2.3". Building the BigDecimal from the
        // string keeps the Float's short decimal form.
        val dis = info.activityDistance.distance / 1000f
        Pair(
            BigDecimal(dis.toString()).setScale(
                1,
                RoundingMode.DOWN
            ).toString(), " $strKm"
        )
    }
    // pxTitle holds the width of the number and is used to place the unit right after it.
    val pxTitle = infoBoxText.measureText(value)
    val pxValue = infoBoxText.measureText(title)
    val pxTotalText = pxTitle + pxValue
    val pxDate = infoBoxText.measureText(info.date)
    // Example: text 150 px and date 120 px gives max(150, 120, 200) + 20 = 220.
    val maxTextWidthPx = max(max(pxTotalText, pxDate), 200f) + 20f

    var x = 50f
    // With only 100 px of room, x = 120, so the box spans from lineX - 120 to lineX + 100 and its
    // right edge meets the canvas edge.
    if (pxLeftFromLineToEnd < maxTextWidthPx) {
        x = maxTextWidthPx - pxLeftFromLineToEnd
    }

    val topLeftBox = Offset(info.chartTopCenterXY.x - x, 0f)
    val sizeBox = Size(maxTextWidthPx, heightOfBox)
    drawRect(color = Color(bgColor2.toArgb()), topLeft = topLeftBox, size = sizeBox)
    infoBoxText.apply {
        color = blueDark.toArgb()
        typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
    }
    drawText(
        text = value,
        x = topLeftBox.x + 10f,
        y = topLeftBox.y + 50f,
        paint = infoBoxText
    )
    // Switching back to the regular typeface keeps only the number bold.
    infoBoxText.apply {
        typeface = Typeface.DEFAULT
    }
    drawText(
        text = title,
        x = topLeftBox.x + 10f + pxTitle,
        y = topLeftBox.y + 50f,
        paint = infoBoxText
    )
    // The date line uses a smaller size and a different colour at baseline 100, inside the 120 px
    // box.
    infoBoxText.apply {
        textSize = 9.sp
        color = Color(0xFF949AF0).toArgb()
    }
    drawText(
        text = info.date,
        x = topLeftBox.x + 10f,
        y = topLeftBox.y + 100f,
        paint = infoBoxText
    )
}

private fun List<String>.maxTextWidth(paint: Paint): Float {
    // An empty label list gives a width of 0.
    return maxOfOrNull { paint.measureText(it) } ?: 0f
}

/**
 * Ascent is negative, so descent - ascent is the full line height.
 */
private val Paint.textHeight
    get() = (fontMetrics.descent - fontMetrics.ascent)

/**
 * Top value divided by the number of row gaps, then rounded up to a multiple of minRoundValue. An
 * empty list gives 0: for example, a maximum of 7000 with 5 rows and rounding to 1000 gives 1750,
 * which becomes 2000.
 */
fun List<XAxisData>.getStep(
    numOfLines: Int,
    minRoundValue: Int = 1,
    isDistance: Boolean
) = (this.maxOfOrNull { it.activity.getValue(isDistance) } ?: 0f)
    .div(numOfLines - 1f)
    .roundUp(minRoundValue)

// rounds up to the next multiple of minRoundValue, exact multiples stay as they are
private fun Float.roundUp(minRoundValue: Int): Int {
    // Example: 1750 % 1000 = 750, so the result is 1750 + 250 = 2000. With a step of 1, 1750.4
    // becomes 1751.
    val roundValue = minRoundValue.toFloat()
    val remainder = this % roundValue
    return (if (remainder == 0f) this else this + (roundValue - remainder)).toInt()
}

private fun DrawScope.drawText(text: String, x: Float, y: Float, paint: Paint) {
    // Text is drawn through the platform canvas because it uses an android.graphics.Paint.
    drawContext.canvas.nativeCanvas.drawText(text, x, y, paint)
}

@PreviewDefault
@Composable
fun StepStatisticChartMonthPreview() {
    // Shows the pop-up as visible with a fixed anchor offset and an empty click handler.
    BarChart(
        modifier = Modifier
            .fillMaxWidth()
            .height(205.dp),
        chartData = getTestChartData(),
        chartConfig = ChartConfig(
            16.toDp(),
            Color(0xFF6148EA),
            Color(0xFFE5E7FB),
            Color(0xFF0F156B)
        ),
        chartPopUpInfo = ChartPopUpInfo(true,
            ChartInfo("28.01.2022", UserActivity(200f, 2000f), Offset(139f, 276f))), onChartClick = {_, _ ->},
        isDistance = false
    )
}


fun getTestChartData(): ChartData {
    val xAxisData = listOf(
        XAxisData("A", false, UserActivity(1000f, 10000f), "17.01.2022"),
        XAxisData("B", false, UserActivity(2000f, 20000f), "18.01.2022"),
        XAxisData("C", false, UserActivity(3000f, 30000f), "19.01.2022"),
        XAxisData("A", false, UserActivity(4023f, 40230f), "20.01.2022"),
        XAxisData("A", false, UserActivity(5000f, 50000f), "21.01.2022"),
        XAxisData("A", true, UserActivity(6000f, 60000f), "22.01.2022"),
        XAxisData("A", false, UserActivity(7000f, 70000f), "23.01.2022")
    )


    // Labels are built from 0 upward in steps of 2000 (0, 2k, 4k, 6k, 8k) and then reversed so the
    // largest value lands on row 0, the top. A value of exactly 1000 stays unabbreviated.
    val yAxisData = mutableListOf<String>().apply {
        val stepLines = 5
        val step = xAxisData.getStep(stepLines, 1000, true)
        repeat(stepLines) { index: Int ->
            val stepValue = step * index
            val valueText = if (stepValue > 1000) {
                "${stepValue / 1000}k"
            } else stepValue.toString()
            add(valueText)
        }
    }.reversed()
    //----------------------------- Modify data here -----------------------------

    return ChartData(xAxisData, yAxisData)
}
