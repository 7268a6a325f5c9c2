/*
 * Shows one order entry of the points history as an order icon, a 4 dp gap and the shared item
 * description with underlined text. OrderItem emits sibling composables and has no layout of its
 * own, so the caller must place it inside a Row. The preview below does this, centering the icon
 * and text vertically.
 */
package com.selnetor.feature_points_history.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

import com.selnetor.core_apollo.data.HistoryItem
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.feature_points_history.R

@Composable
fun OrderItem(item: HistoryItem.PointsItem.Order) {
    OrderItemIcon()
    GeneralItemDescription(item = item,
        textDecoration = TextDecoration.Underline)
}

@Composable
fun OrderItemIcon() {
    Image(painter = painterResource(id = R.drawable.ic_order),
        contentDescription = "")
    Spacer(modifier = Modifier.width(4.dp))
}

@Composable
@PreviewDefault
private fun OrderItemPreview() {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        OrderItem(item = HistoryItem.PointsItem.Order(orderID = "---", pointsAmount = 150))
    }
}
