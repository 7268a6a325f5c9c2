/*
 * Renders one entry of the points history: a description beside the coin amount, then a gap and a
 * faded divider. The item's subtype sets the styling: orders get an icon, underlined text and a
 * click action, while other items are plain. The click action passes the item to onOrderClick. A
 * preview stacks a Custom, an Order and a Bonus item.
 */
package com.selnetor.feature_points_history

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.style.TextDecoration

import com.selnetor.core_apollo.data.HistoryItem
import com.selnetor.core_apollo.type.SourceType
import com.selnetor.core_utils.compose.other.CoinsAmountItem
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.purpleLight
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.feature_points_history.components.GeneralItemDescription
import com.selnetor.feature_points_history.components.OrderItemIcon

@Composable
fun PointsHistoryItem(
    item: HistoryItem.PointsItem,
    onOrderClick: (HistoryItem.PointsItem.Order) -> Unit,
) {
    // This one flag decides three things below: whether the icon is shown, whether the text is
    // underlined, and whether a plus sign is requested.
    val isOrder = item is HistoryItem.PointsItem.Order

    val decoration = if (isOrder) TextDecoration.Underline
    else null

    // Only orders are clickable
    val onItemClick: (() -> Unit)? =
        if (item is HistoryItem.PointsItem.Order) {
            {
                // Inside this branch item is smart-cast to Order, the type onOrderClick accepts.
                onOrderClick(item)
            }
        } else null


    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Outer row with the description on the left and the amount on the right. usePlus is true
        // for every item except orders, so in the preview the Custom and Bonus items (10) request
        // it and the Order (-20) does not.
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) lets the description take the leftover width, which pushes the amount to
            // the end of the row.
            Row(
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (isOrder) OrderItemIcon()

                GeneralItemDescription(
                    item = item,
                    textDecoration = decoration,
                    onClick = onItemClick
                )
            }

            // Amount
            CoinsAmountItem(
                pointsAmount = item.pointsAmount,
                usePlus = !isOrder,
            )
        }

        Spacer(Modifier.height(dp_16))

        // The divider is purpleLight at 40% opacity and separates stacked items.
        Divider(
            modifier = Modifier.alpha(0.4f),
            color = purpleLight,
        )
    }
}


// region Preview

@PreviewDefault
@Composable
private fun PreviewPointsHistoryItem() {

    Column {
        PointsHistoryItem(
            item = HistoryItem.PointsItem.Custom(
                type = SourceType.UserInvite,
                pointsAmount = 10
            ),
            onOrderClick = { },
        )

        // The order uses a negative amount (-20), unlike the other two preview items.
        PointsHistoryItem(
            item = HistoryItem.PointsItem.Order(
                orderID = "---",
                pointsAmount = -20
            ),
            onOrderClick = { },
        )

        PointsHistoryItem(
            item = HistoryItem.PointsItem.Bonus(
                title = "Bonus SE",
                pointsAmount = 10,
            ),
            onOrderClick = { },
        )
    }

}

// endregion
