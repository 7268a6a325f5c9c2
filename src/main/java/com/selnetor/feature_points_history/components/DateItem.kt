/*
 * Renders one date separator in the points history: an 8dp gap, then the entry's date string in
 * the purple medium title style; the preview feeds it a fixed sample date.
 */
package com.selnetor.feature_points_history.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.selnetor.core_apollo.data.HistoryItem
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.title3PurpleMedium

@Composable
fun DateItem(item: HistoryItem.Date) {
    // Spacer and Text are emitted without a wrapping layout, so the 8dp gap only sits above the
    // date when the caller places them in a vertically stacking parent.
    Spacer(modifier = Modifier.height(8.dp))
    Text(
        text = item.date,
        style = MaterialTheme.typography.title3PurpleMedium
    )
}

@PreviewDefault
@Composable
fun PreviewDateItem() {
    val dateSeparatorItem = HistoryItem.Date("27.10.2021")
    DateItem(item = dateSeparatorItem)
}
