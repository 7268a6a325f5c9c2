/*
 * Loads the image at the given URL through the composition's Coil image loader and draws it
 * cropped to fill its whole container, with no content description.
 */
package com.selnetor.feature_offer_details.presentation.components.offer_details_components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import coil.request.ImageRequest

@Composable
internal fun ViewPagerImage(url: String) {
  val context = LocalContext.current
  // The painter is remembered across recompositions and loads asynchronously, so nothing is drawn
  // until the request finishes.
  val painter =
    rememberImagePainter(
      ImageRequest.Builder(context).data(data = url).build(),
      imageLoader = LocalImageLoader.current
    )

  Image(
    painter = painter,
    contentDescription = null,
    contentScale = ContentScale.Crop,
    modifier = Modifier.fillMaxSize()
  )
}
