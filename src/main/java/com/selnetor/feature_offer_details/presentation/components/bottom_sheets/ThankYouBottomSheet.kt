/*
 * Builds a bottom-anchored thank-you panel: a square image, a bold title, a message, a hint line
 * with one phrase in bold, and an OK button. The caller supplies the image URL and the OK
 * callback, and the button reports back only through that callback. The hint is formatted from a
 * string resource that embeds the resolved my-orders string, and where that string lands in the
 * result decides which characters get the bold span. A private preview renders the panel with no
 * URL.
 */
package com.selnetor.feature_offer_details.presentation.components.bottom_sheets

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import com.selnetor.core_utils.compose.buttons.GradientButton
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.blueDark
import com.selnetor.core_utils.compose.theme.gradientHorizontalPurpleLightPerano
import com.selnetor.core_utils.compose.theme.text3
import com.selnetor.core_utils.compose.utils.dp_110
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_174
import com.selnetor.core_utils.compose.utils.dp_40
import com.selnetor.core_utils.compose.utils.dp_8
import com.selnetor.core_utils.compose.utils.sp_12
import com.selnetor.core_utils.compose.utils.sp_16
import com.selnetor.core_utils.compose.utils.sp_20
import com.selnetor.feature_offer_details.R

@Composable
internal fun ThankYouBottomSheet(
    imageUrl: String?,
    onOkayClick: () -> Unit
) {
    val myOrdersString = stringResource(R.string.shop_my_orders)
    // The my-orders text is passed as a format argument, so it appears inside the result. Example:
    // if the result is "See it in My orders" and the phrase is "My orders", indexOf gives 10 and
    // the span runs from 10 to 19, end exclusive. indexOf finds the first match, so an earlier
    // copy of the phrase in the template would take the bold instead.
    val thankYouImOrder = stringResource(R.string.shop_claim_offer_thank_you_8, myOrdersString)
    // Bold span over the "my orders" part of the hint text
    val spanMyOrders = thankYouImOrder.indexOf(myOrdersString).let { index ->
        AnnotatedString.Range(
            item = SpanStyle(fontWeight = FontWeight.Bold),
            start = index,
            end = index + myOrdersString.length
        )
    }

    // With Arrangement.Bottom inside a full-size column, the children stack against the bottom
    // edge, and any spare height ends up above the image.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = dp_16),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // A null URL shows the bundled banner. Otherwise Coil loads the URL through the image
            // loader provided to this composition. Either way the image is cropped to a 174 dp
            // square with 8 dp rounded corners, and its null description leaves it out of
            // accessibility.
            Image(
                painter = if (imageUrl == null) {
                    painterResource(id = R.drawable.banner_image)
                } else {
                    rememberImagePainter(
                        data = imageUrl,
                        imageLoader = LocalImageLoader.current
                    )
                },
                contentDescription = null,
                modifier = Modifier
                    .size(dp_174)
                    .clip(RoundedCornerShape(dp_8)),
                contentScale = ContentScale.Crop
            )
        }
        Spacer(Modifier.height(dp_40))
        Text(
            text = stringResource(R.string.shop_claim_offer_thank_you_title),
            modifier = Modifier
                .fillMaxWidth(),
            color = text3,
            fontSize = sp_20,
            fontFamily = FontFamily(Font(R.font.poppins_bold)),
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.height(dp_8))
        Text(
            text = stringResource(id = R.string.shop_claim_offer_thank_you_1),
            modifier = Modifier.fillMaxWidth(),
            color = blueDark,
            fontSize = sp_16,
            fontFamily = FontFamily(Font(com.selnetor.core_utils.R.font.poppins_regular)),
            textAlign = TextAlign.Center
        )
        // The fixed 110 dp gap pushes the hint and button well below the message.
        Spacer(Modifier.height(dp_110))
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // The Box centres the hint because the Text sets no textAlign. A one-line hint sits in
            // the middle, but a wrapped hint fills the width and stays start-aligned.
            Text(
                text = AnnotatedString(
                    text = thankYouImOrder,
                    ranges = listOf(spanMyOrders)
                ),
                color = text3,
                fontSize = sp_12,
                fontFamily = FontFamily(Font(R.font.poppins_medium))
            )
        }
        Spacer(Modifier.height(dp_16))
        // uppercase() with no argument ignores the device locale, so the label's casing does not
        // change with the language setting.
        GradientButton(
            text = stringResource(R.string.general_button_ok).uppercase(),
            gradientColors = gradientHorizontalPurpleLightPerano,
            onClick = onOkayClick
        )
    }
}

/**
 * PREVIEWS
 */

@PreviewDefault
@Composable
private fun ThankYouBottomSheetPreview() {
    // Passing null selects the bundled banner, so the preview needs no network image.
    ThankYouBottomSheet(null) {}
}
