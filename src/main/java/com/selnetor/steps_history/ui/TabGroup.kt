/*
 * Lays out each item of a list as a Tab1 inside one rounded, padded row, and Tab1 styles itself
 * from its item's isSelected flag and reports clicks. Neither function holds selection state, so
 * the caller must pass a rebuilt list with new flags after onTabSelected fires for the highlight
 * to move.
 */
package com.selnetor.steps_history.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.bgColor1
import com.selnetor.core_utils.compose.theme.bgColor2
import com.selnetor.core_utils.compose.theme.title3Medium
import com.selnetor.core_utils.compose.theme.title3PurpleLight

@Composable
fun <T : Tab> Tab1(
    modifier: Modifier = Modifier,
    data: T,
    onSelect: () -> Unit
) {
    // The isSelected flag picks the text style here and also the elevation and fill of the surface
    // below.
    val textStyle =
        if (data.isSelected) MaterialTheme.typography.title3Medium else MaterialTheme.typography.title3PurpleLight
    // Unselected tabs are flat and transparent so the row's bgColor2 shows through, while the
    // selected tab sits 2dp higher on bgColor1.
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        elevation = if (data.isSelected) 2.dp else 0.dp,
        color = if (data.isSelected) bgColor1 else Color.Transparent,
    ) {
        // Only the text is clickable, and clicking calls onSelect even when this tab is already
        // selected.
        Text(
            modifier = Modifier
                .clickable(onClick = onSelect)
                .padding(vertical = 6.dp),
            text = data.title,
            style = textStyle,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
fun <T : Tab> TabGroup(
    modifier: Modifier = Modifier,
    tabs: List<T>,
    onTabSelected: (T) -> Unit
) {
    // Background and border share bgColor2 and the 8dp shape, so the border blends in. The tabs
    // sit 4dp inside the edge, and the 2dp border is drawn within that padding.
    Row(
        modifier = modifier
            .background(color = Color(bgColor2.toArgb()), shape = RoundedCornerShape(8.dp))
            .border(width = 2.dp, color = Color(bgColor2.toArgb()), shape = RoundedCornerShape(8.dp))
            .padding(4.dp)
            .selectableGroup(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Each tab gets weight 1f, so two tabs take half the width each. An empty list draws only
        // the frame.
        tabs.forEach { tab ->
            Tab1(
                data = tab,
                onSelect = { onTabSelected(tab) },
                modifier = Modifier
                    .weight(weight = 1f)
            )
        }
    }
}

@PreviewDefault
@Composable
fun TagGroupPreview() {
    TabGroup(
        tabs = listOf(
            ActivityTab.Week(title = "Week", isSelected = true),
            ActivityTab.Week(title = "Month", isSelected = false),
        ),
        onTabSelected = {}
    )
}

/**
 * Two different UnitsTab subclasses share one list here.
 */
@PreviewDefault
@Composable
fun TagGroup1Preview() {
    TabGroup(
        modifier = Modifier
            .padding(horizontal = 43.5.dp),
        tabs = listOf(
            UnitsTab.Steps(title = "Steps", isSelected = true),
            UnitsTab.Kilometers(title = "Kilometers", isSelected = false),
        ),
        onTabSelected = {}
    )
}
