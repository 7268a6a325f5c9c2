/*
 * Shows a dashboard banner as a clickable rounded card holding one full-size image, loaded from a
 * URL with Coil or taken from a bundled drawable. Banner is the guard that decides whether
 * anything is drawn at all, and BannerWithTheOnlyImage builds the card and chooses the painter.
 */
package com.selnetor.feature_dashboard.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import coil.compose.rememberAsyncImagePainter
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_192
import com.selnetor.core_utils.compose.utils.dp_5
import com.selnetor.feature_dashboard.R

@Composable
internal fun Banner(
    bannerImageUrl: String? = null,
    onClicked: () -> Unit
) {
    // A null or empty URL composes nothing, so an empty string never reaches the async painter.
    if (bannerImageUrl.isNullOrEmpty().not()) {
        BannerWithTheOnlyImage(bannerImageUrl, onClicked)
    }
}

/**
 * Called through Banner, the URL is always non-empty, so the placeholder branch is only reached
 * when this is called directly with null.
 */
@Composable
fun BannerWithTheOnlyImage(
    bannerImageUrl: String? = null,
    onClicked: () -> Unit
) {
    // Because clickable comes after padding, the 16 dp side margins are not part of the tap area.
    Card(
        modifier = Modifier
            .defaultMinSize(minHeight = dp_192)
            .fillMaxWidth()
            .padding(horizontal = dp_16)
            .clickable { onClicked() },
        shape = RoundedCornerShape(dp_5)
    ) {
        // FillBounds stretches the image to the card's size without keeping its aspect ratio.
        Image(
            // Without a URL the bundled placeholder drawable is shown
            painter = if (bannerImageUrl == null) painterResource(R.drawable.banner_item_image_2)
            else rememberAsyncImagePainter(bannerImageUrl),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )
    }
}

@PreviewDefault
@Composable
fun BannerPreview() {
    // With no URL passed, Banner's guard composes nothing here.
    Banner(onClicked = {})
}
