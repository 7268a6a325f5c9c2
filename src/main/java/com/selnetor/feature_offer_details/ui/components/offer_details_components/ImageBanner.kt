/*
 * Shows a swipeable carousel of banner images, one page per entry in bannerUrls, with a dot
 * indicator beneath it. The pager and the indicator read the same remembered pager state, so
 * swiping moves the active dot. The indicator is drawn only when there are at least two images.
 */
package com.selnetor.feature_offer_details.ui.components.offer_details_components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.rememberPagerState
import com.selnetor.core_utils.compose.theme.lightGrey
import com.selnetor.core_utils.compose.theme.purpleLight
import com.selnetor.core_utils.compose.utils.dp_30
import com.selnetor.core_utils.compose.utils.dp_375
import com.selnetor.core_utils.compose.utils.dp_50
import com.selnetor.feature_offer_details.data.ImageBanners

@OptIn(ExperimentalPagerApi::class)
@Composable
fun ImageBanner(imageBanners: ImageBanners) {

    // Held with remember so the selected page is kept across recompositions. The same state object
    // is passed to both the pager and the indicator, which keeps them in step.
    val state = rememberPagerState()

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        HorizontalPager(
            count = imageBanners.bannerUrls.size,
            modifier = Modifier
                .fillMaxWidth()
                .height(dp_375)
                .background(color = Color.White),
            state = state
        ) { page ->

            if (imageBanners.bannerUrls.getOrNull(page) != null)
                // getOrNull returns null for a page past the end of the list, so an out-of-range
                // index draws an empty page instead of throwing.
                ViewPagerImage(imageBanners.bannerUrls[page])
        }

        // With zero or one URL there is nothing to page between, so the indicator is left out. An
        // empty list also gives a pager with no pages at all.
        if (imageBanners.bannerUrls.size > 1) {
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
