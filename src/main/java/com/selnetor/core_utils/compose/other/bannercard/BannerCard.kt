/*
 * Renders an offer banner as a fixed-height rounded card whose children are stacked inside one
 * Box, drawn in order: the remote image, a gradient overlay, then a padded content column on top.
 * The column splits into a top row of status labels with an optional coin price and a bottom row
 * with the description and an optional like button. The isBonus flag drives what shows, hiding
 * both the coin label and the like button.
 */
package com.selnetor.core_utils.compose.other.bannercard

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import coil.compose.rememberAsyncImagePainter
import com.selnetor.core_utils.R
import com.selnetor.core_utils.compose.images.FullWidthImage
import com.selnetor.core_utils.compose.other.bannercard.components.BannerCardGradientOverlay
import com.selnetor.core_utils.compose.other.bannercard.components.BannerCardLabels
import com.selnetor.core_utils.compose.other.bannercard.components.BannerDescriptionSection
import com.selnetor.core_utils.compose.other.bannercard.components.LabelCoins
import com.selnetor.core_utils.compose.other.bannercard.components.LikeButton
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_192
import com.selnetor.core_utils.compose.utils.dp_8

/**
 * Stateless card: all data and both click handlers come from the caller, and tapping anywhere
 * outside the like button calls onBannerClick.
 */
@Composable
fun BannerCard(
    isBonus: Boolean,
    isNew: Boolean,
    isSelnetorOnly: Boolean,
    isPriceShown: Boolean,
    likedByUser: Boolean,
    points: Int,
    companyTitle: String,
    subtitle: String?,
    offerImageUrl: String?,
    offerThumbnailUrl: String?,
    likeButtonClick: () -> Unit,
    onBannerClick: () -> Unit,
) {
    // One shape is shared by the clip, the image and the column background, so all three layers
    // keep matching rounded corners.
    val shape = RoundedCornerShape(dp_8)

    // Clipping comes before clickable, so the touch ripple is bounded by the rounded corners
    // rather than the full rectangle.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(dp_192)
            .clip(shape)
            .clickable(onClick = onBannerClick),
    ) {
        // The painter is remembered across recompositions and loads offerImageUrl asynchronously,
        // so the card lays out before the image arrives.
        val painter = rememberAsyncImagePainter(offerImageUrl)

        FullWidthImage(
            painter = painter,
            contentDescription = stringResource(id = R.string.cd_banner),
            height = dp_192,
            shape = shape,
        )

        // Sits above the image and below the text so the labels stay readable over bright
        // pictures.
        BannerCardGradientOverlay()

        // Darkens the lower area again with a transparent-to-black gradient at half alpha, and
        // SpaceBetween pins the first row to the top and the second to the bottom.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(Color.Transparent, Color.Black)
                    ),
                    alpha = 0.5f,
                    shape = shape
                )
                .padding(dp_16),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                BannerCardLabels(
                    isBonus = isBonus,
                    isNew = isNew,
                    isSelnetorOnly = isSelnetorOnly,
                )
                // Coins need both conditions: with isBonus false, isPriceShown true and points 30,
                // a coin label for 30 appears, while isBonus true hides it regardless of
                // isPriceShown.
                if (!isBonus && isPriceShown) {
                    LabelCoins(points = points)
                }
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Bottom
            ) {
                // weight(1f) gives the description all width left after the like button, so long
                // titles shrink instead of pushing the button off the card.
                BannerDescriptionSection(
                    modifier = Modifier.weight(1f),
                    title = companyTitle,
                    subtitle = subtitle,
                    offerThumbnailUrl = offerThumbnailUrl,
                )
                // Bonus banners take no like action, so the button is left out and the description
                // fills the row.
                if (!isBonus) {
                    LikeButton(
                        isLiked = likedByUser,
                        onClickLike = likeButtonClick,
                    )
                }
            }
        }
    }
}

/**
 * Preview feeds a non-bonus offer with the price shown, so both the coin label and the like button
 * render.
 */
@PreviewDefault
@Composable
private fun BannerCardPreview() {
    BannerCard(
        isBonus = false,
        isNew = true,
        isSelnetorOnly = true,
        isPriceShown = true,
        likedByUser = true,
        points = 30,
        companyTitle = "SAMPLE BRAND",
        subtitle = null,
        offerImageUrl = "https://cdn.example/files/offers/61936c6e94088a0012d010bb/banner/145mlybikw1u73eb-icon.png",
        offerThumbnailUrl = "https://cdn.example/files/offers/61936c6e94088a0012d010bb/thumbnail/145mlybikw1u73ec-01.jpg",
        likeButtonClick = {},
        onBannerClick = {}
    )
}
