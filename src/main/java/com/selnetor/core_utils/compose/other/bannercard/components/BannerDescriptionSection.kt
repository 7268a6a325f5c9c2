/*
 * Draws a banner header row: an optional round thumbnail loaded from a URL, then a column holding
 * an uppercase bold title and an optional medium-weight subtitle, both white on 16 sp. Passing
 * null for the thumbnail or the subtitle leaves that piece out, so the row shrinks to the text
 * alone.
 */
package com.selnetor.core_utils.compose.other.bannercard.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily

import coil.compose.rememberAsyncImagePainter

import com.selnetor.core_utils.R
import com.selnetor.core_utils.compose.utils.dp_32
import com.selnetor.core_utils.compose.utils.dp_8
import com.selnetor.core_utils.compose.utils.sp_16

import java.util.Locale

/**
 * The caller's modifier goes only to the outer Row; the image and text keep their own fixed
 * modifiers.
 */
@Composable
fun BannerDescriptionSection(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String? = null,
    offerThumbnailUrl: String? = null
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (offerThumbnailUrl != null) {
            // Coil loads the URL asynchronously; Crop fills the 32 dp square and the circle clip
            // then trims its corners.
            Image(
                painter = rememberAsyncImagePainter(model = offerThumbnailUrl),
                contentDescription = stringResource(R.string.cd_company_logo),
                modifier = Modifier
                    .size(dp_32)
                    .clip(CircleShape),
                contentScale = ContentScale.Crop
            )
            // The gap is added only alongside the image, so without a thumbnail the title starts
            // flush at the row's start.
            Spacer(modifier = Modifier.width(dp_8))
        }
        Column{
            // Locale.ROOT keeps the uppercasing the same on every device locale, such as a Turkish
            // one.
            Text(
                text = title.uppercase(Locale.ROOT),
                color = Color.White,
                fontSize = sp_16,
                fontFamily = FontFamily(Font(R.font.poppins_bold)),
                softWrap = true,
                style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
            )
            // The subtitle keeps its original case and drops the font padding too, so the two
            // lines sit close together.
            if (subtitle != null) {
                Text(
                    text = subtitle,
                    color = Color.White,
                    fontSize = sp_16,
                    fontFamily = FontFamily(Font(R.font.poppins_medium)),
                    style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
                )
            }
        }
    }
}
