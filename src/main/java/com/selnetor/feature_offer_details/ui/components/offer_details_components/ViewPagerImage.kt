/*
 * Fills its parent with an image that Coil loads asynchronously from the URL and crops to cover
 * the area. The content description is null, so accessibility services treat the image as
 * decorative.
 */
package com.selnetor.feature_offer_details.ui.components.offer_details_components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

import coil.compose.rememberAsyncImagePainter

@Composable
fun ViewPagerImage(url: String) {
    Image(
        painter = rememberAsyncImagePainter(url),
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.Crop,
    )
}
