/*
 * Shows an offer summary card with a rounded 75dp banner loaded from a URL, placed beside the
 * offer title and a points line that starts with an inline coin icon. The points line is an
 * annotated string holding an inline-content marker, and that marker is resolved through a map
 * passed to the same Text, so the marker id and the map key must stay identical. A separate
 * composable lambda draws a fixed-size coin icon in its original colors.
 */
package com.selnetor.feature_offer_details.ui.components.claim_offer_components

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.selnetor.core_utils.R
import com.selnetor.core_utils.compose.utils.dp_20
import com.selnetor.core_utils.compose.utils.dp_24
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.texts.TextSemiBold
import com.selnetor.core_utils.compose.theme.blueDark
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_75
import com.selnetor.core_utils.compose.utils.dp_8
import com.selnetor.core_utils.compose.utils.sp_16
import com.selnetor.core_utils.compose.utils.sp_20
import com.selnetor.core_utils.compose.utils.sp_24

/**
 * Color.Unspecified as the tint keeps the drawable's own colors instead of tinting it with the
 * content color, and the size is fixed at 20dp wide by 24dp high.
 */
internal val iconCoinContent: @Composable (String) -> Unit =
    {
        Icon(
            painter = painterResource(id = R.drawable.ic_coin),
            contentDescription = "",
            modifier = Modifier
                .width(dp_20)
                .height(dp_24),
            tint = Color.Unspecified
        )
    }

@Composable
fun OfferDataCard(
    offerTitle: String,
    offerBannerUrl: String,
    offerPoints: String
) {
    // Coin icon placeholder followed by the points amount
    val coinText = buildAnnotatedString {
        // Marker for the coin icon, with a single space as its alternate text. For offerPoints
        // "150" the string becomes marker, space, "150" and " points", which reads as the coin
        // followed by " 150 points".
        appendInlineContent("", " ")
        append(AnnotatedString(" "))
        append(AnnotatedString(offerPoints))
        append(AnnotatedString(" points"))
    }
    // The key here must equal the id given to appendInlineContent above; if they differ, Text
    // finds no content for the marker and draws no icon. The placeholder is sized in sp, 20 by 24,
    // so the icon scales with the user's font size, and TextCenter centers it vertically on the
    // text line.
    val inlineContent = mapOf(
        Pair(
            "",
            InlineTextContent(
                Placeholder(
                    width = sp_20,
                    height = sp_24,
                    placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter,
                ),
            ) {
                // The icon fills the placeholder box, and the Color.Unspecified tint keeps the
                // coins_icon colors.
                Icon(
                    painter = painterResource(id = R.drawable.coins_icon),
                    contentDescription = "",
                    tint = Color.Unspecified
                )
            }
        ),
    )
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(dp_8)
    )
    {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.padding(16.dp)
        ) {
            // Coil loads the banner asynchronously from offerBannerUrl. FillBounds stretches it to
            // the 75dp square without keeping its aspect ratio, and the clip rounds its corners to
            // match the card.
            Image(
                painter = rememberAsyncImagePainter(
                    model = offerBannerUrl
                ),
                contentDescription = "",
                modifier = Modifier
                    .size(dp_75)
                    .clip(RoundedCornerShape(dp_8)),
                contentScale = ContentScale.FillBounds
            )
            Spacer(Modifier.width(dp_16))
            Column {
                TextSemiBold(
                    text = offerTitle
                )
                // coinText and its inlineContent map both go to this one Text, which sets the
                // points line in blueDark at 16sp in Poppins medium.
                Text(
                    text = coinText,
                    color = blueDark,
                    fontSize = sp_16,
                    fontFamily = FontFamily(Font(R.font.poppins_medium)),
                    inlineContent = inlineContent
                )
            }
        }
    }
}

@PreviewDefault
@Composable
fun OfferDataCardPreview() {
    // Previews the card layout with a blank title, banner URL and points value.
    OfferDataCard(
        offerTitle = "",
        offerBannerUrl = "",
        offerPoints = ""
    )
}
