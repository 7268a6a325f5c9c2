/*
 * Shows a list of banner images as a full-width horizontal pager, with a page indicator underneath
 * when there is more than one image. ImageBanner reads bannerUrls from ImageBanners and passes
 * each page's URL to ViewPagerImage. One remembered pager state is shared by the pager and the
 * indicator, so the indicator follows the page the user swipes to.
 */
package com.selnetor.feature_offer_details.presentation.components.offer_details_components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.rememberPagerState
import com.selnetor.core_utils.compose.theme.lightGrey
import com.selnetor.core_utils.compose.theme.purpleLight
import com.selnetor.core_utils.compose.utils.dp_30
import com.selnetor.core_utils.compose.utils.dp_375
import com.selnetor.core_utils.compose.utils.dp_50
import com.selnetor.feature_offer_details.data.ImageBanners

@Composable
internal fun ImageBanner(imageBanners: ImageBanners) {

    // The pager and the indicator must get this same instance; otherwise the indicator would not
    // move when the pager does.
    val state = rememberPagerState()


    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // The page count is the list size. An empty list gives zero pages, but the 375-high white
        // area is still laid out. getOrNull skips a page whose index falls past the end of the
        // list instead of throwing.
        HorizontalPager(
            count = imageBanners.bannerUrls.size,
            modifier = Modifier
                .fillMaxWidth()
                .height(dp_375)
                .background(Color.White),
            state = state,
        ) { page ->
            imageBanners.bannerUrls.getOrNull(page)?.let { viewPagerImageUrl ->
                ViewPagerImage(
                    imageUrl = viewPagerImageUrl,
                )
            }
        }

        // With zero or one banner the indicator is left out; for example, two URLs show two dots.
        if (imageBanners.bannerUrls.size > 1) {
                // The indicator is held to a 50 by 30 box. The current page is drawn in
                // purpleLight and the other pages in lightGrey.
                HorizontalPagerIndicator(
                    pagerState = state,
                    modifier = Modifier
                        .height(dp_30)
                        .width(dp_50),
                    activeColor = purpleLight,
                    inactiveColor = lightGrey
                )
        }

    }
}
