/*
 * Draws a row of equal-width page segments for an accompanist PagerState and fills them up to the
 * pager's fractional position. On each recomposition the position is derived from currentPage and
 * currentPageOffset, clamped to the page range and stored in state. A separate active bar is
 * shifted by whole segment widths plus spacing and grows with the fraction.
 */
package com.selnetor.core_utils.compose.other

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import com.google.accompanist.pager.PagerState
import com.selnetor.core_utils.compose.utils.dp_8
import com.selnetor.core_utils.utils.toDp
import kotlin.math.absoluteValue
import kotlin.math.sign

@Composable
fun SlidingIndicator(
    pagerState: PagerState,
    modifier: Modifier = Modifier,
    pageCount: Int = pagerState.pageCount,
    activeColor: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
    inactiveColor: Color = activeColor.copy(ContentAlpha.disabled),
    indicatorHeight: Dp = dp_8,
    spacing: Dp = dp_8
) {
    // Every segment writes its own size here through onSizeChanged, so this holds the last size
    // reported. The moving bar uses its width as the width of one segment.
    var indicatorSize by remember { mutableStateOf(IntSize.Zero) }
    // Spacing is kept in whole pixels so it can be added to the measured pixel width when
    // offsetting the bar.
    val spacingPixels = with(LocalDensity.current) { spacing.roundToPx() }
    var indicatorOffset: Float by remember { mutableStateOf(0f) }

    Box(modifier, contentAlignment = Alignment.CenterStart) {
        // Draws all the indicator segments
        Row(
            horizontalArrangement = Arrangement.spacedBy(spacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A segment is filled when its index is not greater than the position; for example,
            // position 1.4 fills segments 0 and 1.
            repeat(pageCount) { index ->
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .height(indicatorHeight)
                        .onSizeChanged { indicatorSize = it }
                        .background(
                            if (index <= indicatorOffset) activeColor else inactiveColor
                        )
                )
            }
        }

        // Current position as a fractional page index, clamped to the page range
        indicatorOffset = with(pagerState) {
            // The currentPage terms cancel, leaving currentPage + currentPageOffset. Page 1 with
            // offset 0.4 gives 1.4, and with offset -0.3 gives 0.7.
            val offsetCustom = (currentPage + currentPageOffset.sign.toInt() - currentPage) *
                currentPageOffset.absoluteValue + currentPage
            // The upper bound is floored at 0, so a pageCount of zero still gives the valid range
            // 0..0.
            offsetCustom.coerceIn(0f, (pageCount - 1).coerceAtLeast(0).toFloat())
        }

        // Draws the moving indicator
        if (indicatorOffset in 0f..1f) {
            // The bar starts one segment plus one gap in and widens with the position, so 0.5
            // covers half of that segment. A position of exactly 1.0 takes this branch.
            Box(
                modifier = Modifier
                    .offset { IntOffset(x = (indicatorSize.width + spacingPixels) * 1, y = 0) }
                    .size(width = (indicatorSize.width.toDp() * indicatorOffset), height = indicatorHeight)
                    .background(activeColor)
            )
        } else if (indicatorOffset in 1f..2f) {
            // The bar starts two segments plus two gaps in and widens by the fraction above 1, so
            // 1.25 covers a quarter. No bar is drawn for positions above 2.
            Box(
                modifier = Modifier
                    .offset { IntOffset(x = (indicatorSize.width + spacingPixels) * 2, y = 0) }
                    .size(width = (indicatorSize.width.toDp() * (indicatorOffset - 1f)), height = indicatorHeight)
                    .background(activeColor)
            )
        }
    }
}
