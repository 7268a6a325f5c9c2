/*
 * Draws a segmented tab control. TabGroup lays the tabs out in a rounded row and gives each one an
 * equal share of the width. Tab1 draws each tab and styles it only from the tab's isSelected flag.
 * A tap reports the tapped tab back to the caller, which holds the selection, so the highlight
 * moves only when the caller passes a list with updated flags.
 */
package com.selnetor.feature_steps_history.ui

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
fun <T: Tab> Tab1(
    modifier: Modifier = Modifier,
    data: T,
    onSelect: () -> Unit
) {
    // The selected and unselected looks differ only in text style, background and elevation, and
    // nothing here changes isSelected.
    val textStyle = if (data.isSelected) MaterialTheme.typography.title3Medium
                    else MaterialTheme.typography.title3PurpleLight

    val bg = if (data.isSelected) bgColor1 else Color.Transparent
    // A 2.dp elevation raises the selected tab's surface above the transparent, flat unselected
    // tabs.
    val elevation = if (data.isSelected) 2.dp else 0.dp

    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        color = bg,
        elevation = elevation
    ) {
        // The tap handler is on the Text inside the Surface, and the 6.dp vertical padding comes
        // after clickable, so it is part of the tappable area.
        Text(
            text = data.title,
            modifier = Modifier
                .clickable{ onSelect() }
                .padding(horizontal = 0.dp, vertical = 6.dp),
            textAlign = TextAlign.Center,
            style = textStyle,
        )
    }
}

@Composable
fun <T : Tab> TabGroup(
    modifier: Modifier = Modifier,
    tabs: List<T>,
    onTabSelected: (T) -> Unit
) {
    // The background and the 2.dp border use the same color and shape, so the border widens the
    // rounded backdrop rather than outlining it.
    Row(
        modifier = modifier
            .background(
                color = Color(bgColor2.toArgb()),
                shape = RoundedCornerShape(8.dp)
            )
            .border(
                width = 2.dp,
                color = Color(bgColor2.toArgb()),
                shape = RoundedCornerShape(8.dp)
            )
            .padding(4.dp)
            .selectableGroup(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ){
       // Each tab gets weight(1f), so two tabs split the row width evenly, half each.
       tabs.forEach { tab ->
            Tab1(
                modifier = Modifier.weight(1f),
                data = tab,
                onSelect = { onTabSelected(tab) }
            )
        }
    }
}

@PreviewDefault
@Composable
fun TagGroupPreview(){
    // The first preview shows two period tabs with the first one selected.
    TabGroup(
        tabs = listOf(
            ActivityTab.Week("Week", true),
            ActivityTab.Week("Month", false),
        ),
        onTabSelected = {}
    )
}

@PreviewDefault
@Composable
fun TagGroup1Preview(){
    // The second preview shows unit tabs with horizontal insets.
    TabGroup(
        modifier = Modifier.padding(horizontal = 43.5.dp),
        tabs = listOf(
            UnitsTab.Steps("Steps", true),
            UnitsTab.Kilometers("Kilometers", false),
        ),
        onTabSelected = {}
    )
}
