/*
 * Shows a swipeable row of offer banners with a dot indicator beneath it, or a centered spinner
 * while loading. BannersHorizontalPager draws nothing when loading is off and the list is empty.
 * Otherwise it fills a fixed-height column with either BannerLoading or the pager and its
 * indicator. The remembered pager state drives both the pager and the indicator, and page changes
 * go back to the caller. Card clicks forward the banner's id as a string for likes, or the whole
 * banner for opens.
 */
package com.selnetor.feature_marketplace.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.rememberPagerState
import com.selnetor.core_apollo.data.PublishedOffersEntity
import com.selnetor.core_utils.compose.other.Spinner
import com.selnetor.core_utils.compose.other.bannercard.BannerCard
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.lightGrey
import com.selnetor.core_utils.compose.theme.purpleLight
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_208
import com.selnetor.core_utils.compose.utils.dp_4
import com.selnetor.core_utils.compose.utils.dp_50
import com.selnetor.core_utils.compose.utils.dp_8

@OptIn(ExperimentalPagerApi::class)
@Composable
fun BannersHorizontalPager(
    banners: List<PublishedOffersEntity>,
    isLoading: Boolean = false,
    onLikeClick: (bannerId: String) -> Unit,
    onBannerClick: (banner: PublishedOffersEntity) -> Unit,
    onCurrentPageChanged: (currentPage: Int) -> Unit
) {

    // With isLoading false and an empty list the composable returns before taking any space; with
    // isLoading true and an empty list it goes on and shows the spinner.
    if(isLoading.not().and(banners.isEmpty())) return

    val pagerState = rememberPagerState()
    // Reading currentPage here makes it the effect key below, so a page change recomposes and
    // restarts the effect.
    val currPage = pagerState.currentPage

    // The effect also runs on first composition, so the caller receives the starting page (0 for a
    // fresh state) before any swipe.
    LaunchedEffect(currPage){
        onCurrentPageChanged(pagerState.currentPage)
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = dp_16)
            .height(dp_208),
        verticalArrangement = Arrangement.spacedBy(dp_8),
        horizontalAlignment = Alignment.Start,
    ) {
        // Loading wins even when banners are present, and the empty check is still needed because
        // the early return lets an empty list through while loading.
        if(isLoading || banners.isEmpty())
            // Weight 1 lets the spinner take the height left in the 208dp column after spacing.
            BannerLoading(modifier = Modifier.weight(1f))
        else {
            // Each page reads its banner with getOrNull, so an index past the list end leaves that
            // page blank instead of throwing. A bonus shows only when bonusTitle is non-empty and
            // not the literal text "null". isPriceShown is false only when purchaseCount is 0; null
            // or 3 both give true.
            HorizontalPager(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                count = banners.size,
                state = pagerState,
                itemSpacing = dp_16,
                contentPadding = PaddingValues(
                    horizontal = dp_16
                )
            ) { page ->
                banners.getOrNull(page)?.let { banner ->
                    BannerCard(
                        isBonus = banner.bonusTitle.isNullOrEmpty().not() and
                                (banner.bonusTitle != "null"),
                        isNew = banner.isRead.not(),
                        isSelnetorOnly = banner.isSelnetorOnly,
                        isPriceShown = banner.purchaseCount?.let { it == 0 }?.not() ?: true,
                        likedByUser = banner.isFavorite,
                        points = banner.price,
                        companyTitle = banner.title,
                        subtitle = banner.subTitle,
                        offerImageUrl = banner.thumbnailUrl,
                        offerThumbnailUrl = banner.logoUrl,
                        likeButtonClick = { onLikeClick.invoke(banner._id.toString()) },
                        onBannerClick = { onBannerClick.invoke(banner) }
                    )
                }
            }

            // Sharing pagerState means the dot count equals banners.size and the active dot
            // follows the current page.
            HorizontalPagerIndicator(
                pagerState = pagerState,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                activeColor = purpleLight,
                inactiveColor = lightGrey,
                indicatorWidth = dp_8,
                indicatorHeight = dp_8,
                spacing = dp_4
            )
        }
    }
}

/**
 * The box fills the width and centers a 50dp spinner, and its height comes from the caller's
 * modifier.
 */
@Composable
fun BannerLoading(modifier: Modifier = Modifier) {
    Box(modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ){
        Spinner(modifier = Modifier.size(dp_50))
    }
}


/**
 * Previews only the loading state, with an empty list and callbacks that do nothing.
 */
@PreviewDefault
@Composable
fun BannersHorizontalPagerPreview() {
    BannersHorizontalPager(
        emptyList(),
        isLoading = true,
        {},
        {},
        {}
    )
}
