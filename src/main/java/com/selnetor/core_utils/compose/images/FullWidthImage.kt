/*
 * Draws a painter inside an elevated card that spans the parent's width at a height the caller
 * fixes, and provides a preview. The Card takes the width, the inner Box sets the height, and the
 * Image fills the Box and crops its overflow.
 */
package com.selnetor.core_utils.compose.images

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.utils.dp_15
import com.selnetor.core_utils.compose.utils.dp_150
import com.selnetor.core_utils.compose.utils.dp_5

/**
 * Width always follows the parent, while height fixes the height, so the image's own aspect
 * ratio never sets the size.
 */
@Composable
fun FullWidthImage(
    modifier: Modifier = Modifier,
    painter: Painter,
    contentDescription: String? = null,
    height: Dp,
    shape: Shape = RoundedCornerShape(dp_15)
) {
    // fillMaxWidth is chained after the caller's modifier, so it fills whatever width remains
    // after the caller's own modifiers. The shape also clips the cropped image's corners.
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = shape,
        elevation = dp_5
    ) {
        // Because the Image fills this Box, the TopStart alignment has no visible effect on where
        // it sits.
        Box(
            modifier = Modifier.height(height),
            contentAlignment = Alignment.TopStart
        ) {
            // Crop scales by the larger ratio so the image covers both sides. For example, a
            // 400x400 source in a 360x150 box scales by 0.9 to 360x360, and a 150-high centred
            // slice shows.
            Image(
                painter = painter,
                contentDescription = contentDescription,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }
    }
}

@PreviewDefault
@Composable
fun FullWidthImagePreview() {
    // Preview at dp_150 height with the default shape.
    FullWidthImage(
        // framework drawable resource id
        painter = painterResource(id = 17301658),
        contentDescription = "Image Example",
        height = dp_150
    )
}
