/*
 * Draws one order-details entry as a full-width tappable row: the title at the start, an arrow
 * icon at the end, 16dp of space above and below, and a thin divider underneath. The whole block
 * sits inside a TextButton, so a tap anywhere hands the same OrderDetails back through
 * onTransactionClick, and the caller decides what happens next. A preview renders it with sample
 * data.
 */
package com.selnetor.feature_my_orders.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp

import com.selnetor.core_apollo.data.OrderDetails
import com.selnetor.core_utils.R
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.blueDark
import com.selnetor.core_utils.compose.theme.purpleLight
import com.selnetor.core_utils.compose.utils.dp_0_3
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.sp_16
import com.selnetor.feature_my_orders.R as FeatureR
import com.selnetor.feature_my_orders.data.previewOrderDetailsData

/**
 * Holds no state of its own. The caller supplies both the data and the click handler.
 */
@Composable
fun TransactionItem(transaction: OrderDetails, onTransactionClick: (OrderDetails) -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Zero content padding removes the button's default inset, so only the two 16dp spacers
        // set the row's vertical spacing.
        TextButton(
            onClick = { onTransactionClick(transaction) },
            contentPadding = PaddingValues(0.dp, 0.dp)
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.height(dp_16))
                // SpaceBetween pins the title to the start and the arrow to the end, whatever the
                // title's length.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = transaction.title,
                        color = blueDark,
                        fontSize = sp_16,
                        fontFamily = FontFamily(Font(R.font.poppins_medium))
                    )
                    // Color.Unspecified draws the drawable in its own colours instead of tinting
                    // it with the content colour.
                    Icon(
                        painter = painterResource(id = FeatureR.drawable.ic_arrow_rigth),
                        contentDescription = "",
                        tint = Color.Unspecified
                    )
                }
                Spacer(modifier = Modifier.height(dp_16))
                // The divider lies inside the button, so it is part of the clickable area.
                Divider(
                    color = purpleLight,
                    thickness = dp_0_3
                )
            }
        }
    }
}

@PreviewDefault
@Composable
fun TransactionItemPreview() {
    // Sample data and a no-op handler let the layout render without a caller.
    TransactionItem(transaction = previewOrderDetailsData, onTransactionClick = {})
}
