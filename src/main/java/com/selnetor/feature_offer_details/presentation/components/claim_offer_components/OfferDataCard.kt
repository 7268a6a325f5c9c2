/*
 * Renders an offer summary card with a banner image loaded from a URL through Coil, the offer
 * title, and a points line with a coin icon drawn inline before the amount. The points text and
 * its inline icon map are built first. They are then laid out in a padded row inside a rounded,
 * full-width card, with the banner on the left and the texts stacked on the right.
 */
package com.selnetor.feature_offer_details.presentation.components.claim_offer_components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp

import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import coil.request.ImageRequest

import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.texts.TextSemiBold
import com.selnetor.core_utils.compose.theme.blueDark
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_75
import com.selnetor.core_utils.compose.utils.dp_8
import com.selnetor.core_utils.compose.utils.sp_16
import com.selnetor.core_utils.compose.utils.sp_20
import com.selnetor.core_utils.compose.utils.sp_24
import com.selnetor.feature_offer_details.R

/**
 * offerPoints is shown exactly as given, with no number formatting, and offerBannerUrl is passed
 * to Coil as the request data.
 */
@Composable
fun OfferDataCard(
    offerTitle: String,
    offerBannerUrl: String,
    offerPoints: String
) {
    // The line is built as icon placeholder, space, amount, then " points"; for example,
    // offerPoints "150" renders as the coin followed by " 150 points".
    val coinsText = buildAnnotatedString {
        // The id given here must equal the key in inlineIcon, or no coin is placed at this spot.
        appendInlineContent("", " ")
        append(" ")
        append(offerPoints)
        append(" points")
    }
    // Coin icon shown inline before the points amount
    val inlineIcon = mapOf(
        "" to InlineTextContent(
            Placeholder(
                width = sp_20,
                height = sp_24,
                placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
            ),
            children = {
                Image(
                    painter = painterResource(id = R.drawable.ic_icon_step_coin),
                    contentDescription = null,
                )
            }
        )
    )
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(dp_8)
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val context = LocalContext.current
            // Uses the loader provided through the composition rather than creating a new one.
            val imageLoader = LocalImageLoader.current
            // The request is rebuilt on every recomposition of this row and handed to
            // rememberImagePainter each time.
            val imageRequest = ImageRequest.Builder(context)
                .data(offerBannerUrl)
                .build()
            // FillBounds stretches the banner to fill the dp_75 square without keeping its aspect
            // ratio, and the clip rounds its corners.
            Image(
                painter = rememberImagePainter(
                    request = imageRequest,
                    imageLoader = imageLoader
                ),
                contentDescription = "",
                modifier = Modifier
                    .size(dp_75)
                    .clip(RoundedCornerShape(dp_8)),
                contentScale = ContentScale.FillBounds
            )
            Spacer(modifier = Modifier.width(dp_16))
            Column {
                TextSemiBold(text = offerTitle)
                // The font is recreated on each composition and applies only to the points line,
                // since the title uses TextSemiBold's own styling.
                val font = FontFamily(Font(R.font.poppins_medium))
                // inlineIcon supplies the coin for the placeholder, and because the placeholder is
                // sized in sp, the icon scales with the text.
                Text(
                    text = coinsText,
                    color = blueDark,
                    fontSize = sp_16,
                    fontFamily = font,
                    inlineContent = inlineIcon
                )
            }
        }
    }
}

@PreviewDefault
@Composable
fun OfferDataCardPreview() {
    // Blank arguments let the preview show the layout without real offer data.
    OfferDataCard("", "", "")
}
