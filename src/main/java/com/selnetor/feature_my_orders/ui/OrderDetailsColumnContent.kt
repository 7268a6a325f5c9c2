/*
 * Lays out one order's details inside the caller's column: a centred, cropped image loaded from
 * the order's image URL, the title, the caller-built coins text with its inline icon, and then
 * OrderDetailsCard. The caller supplies both coinsText and inlineCoinIcon, so any inline
 * placeholder ids in the text must match keys in that map for the icon to appear. Copy taps in the
 * card come back here as a coupon code and go out unchanged through onCopyClicked.
 */
package com.selnetor.feature_my_orders.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import coil.compose.rememberAsyncImagePainter
import com.selnetor.core_apollo.data.OrderDetailsNullable
import com.selnetor.core_utils.R as UiR
import com.selnetor.core_utils.compose.texts.TextSemiBold
import com.selnetor.core_utils.compose.theme.blueDark
import com.selnetor.core_utils.compose.utils.dp_175
import com.selnetor.core_utils.compose.utils.dp_22
import com.selnetor.core_utils.compose.utils.dp_24
import com.selnetor.core_utils.compose.utils.dp_8

/**
 * Order details content: image, title, coins amount and the details card
 * */
@OptIn(ExperimentalTextApi::class)
@Composable
internal fun ColumnScope.OrderDetailsColumnContent(
    orderDetailsData: OrderDetailsNullable,
    coinsText: AnnotatedString,
    inlineCoinIcon: Map<String, InlineTextContent>,
    onCopyClicked: (String) -> Unit
) {
    Spacer(modifier = Modifier.height(dp_22))

    // Order image
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // rememberAsyncImagePainter from Coil loads the URL in the background, and the image is a
        // fixed 175 dp square with rounded corners, where Crop scales it to fill the square and
        // trims the overflowing side.
        Image(
            painter = rememberAsyncImagePainter(orderDetailsData.orderImageUrl),
            contentDescription = null,
            modifier = Modifier
                .size(dp_175)
                .clip(RoundedCornerShape(dp_8)),
            contentScale = ContentScale.Crop
        )
    }

    Spacer(modifier = Modifier.height(dp_24))

    // Title
    TextSemiBold(
        modifier = Modifier.align(Alignment.CenterHorizontally),
        text = orderDetailsData.title.toString()
    )

    // The title and coins lines centre themselves through ColumnScope's align, so they stay
    // centred whatever horizontal alignment the parent column uses.
    Spacer(modifier = Modifier.height(dp_8))

    // Coins amount
    Text(
        modifier = Modifier.align(Alignment.CenterHorizontally),
        text = coinsText,
        color = blueDark,
        fontFamily = FontFamily(
            Font(
                resId = UiR.font.poppins_regular
            )
        ),
        inlineContent = inlineCoinIcon,
    )

    // The lambda only forwards the coupon code the card reports, so callers get exactly that
    // string.
    Spacer(modifier = Modifier.height(dp_24))

    // Card with order details
    OrderDetailsCard(
        orderDetailsData,
        { couponCode -> onCopyClicked(couponCode) }
    )
}
