/*
 * Draws one published offer as a padded banner card. It turns the offer's fields into the card's
 * display flags and passes like and banner taps to the caller's callbacks.
 */
package com.selnetor.feature_marketplace.presentation.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.selnetor.core_apollo.data.PublishedOffersEntity
import com.selnetor.core_utils.compose.other.bannercard.BannerCard
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_8

/**
 * A like tap reports only the offer id as a string, while a banner tap hands back the whole offer
 * object.
 */
@Composable
fun BannerItem(
    offer: PublishedOffersEntity,
    onLikeClick: (String) -> Unit,
    onBannerClick: (PublishedOffersEntity) -> Unit
) {
    Box(
        modifier = Modifier
            .padding(horizontal = dp_16, vertical = dp_8),
        contentAlignment = Alignment.TopStart
    ) {
        // The bonus badge shows only when bonusTitle holds real text: null, empty or "null" give
        // false, and "10% back" gives true. The price shows only when purchaseCount is non-zero,
        // and isNew is the opposite of isRead.
        BannerCard(
            // The backend may send the literal text "null" when there is no bonus
            isBonus = (offer.bonusTitle.isNullOrEmpty() or (offer.bonusTitle == "null")).not(),
            isNew = offer.isRead.not(),
            isSelnetorOnly = offer.isSelnetorOnly,
            isPriceShown = offer.purchaseCount != 0,
            likedByUser = offer.isFavorite,
            points = offer.price,
            companyTitle = offer.title,
            subtitle = offer.subTitle,
            offerImageUrl = offer.thumbnailUrl,
            offerThumbnailUrl = offer.logoUrl,
            likeButtonClick = {
                onLikeClick(offer._id.toString())
            },
            onBannerClick = {
                onBannerClick(offer)
            }
        )
    }
}
