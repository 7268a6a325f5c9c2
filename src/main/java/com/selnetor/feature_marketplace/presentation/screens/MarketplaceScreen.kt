/*
 * Draws the marketplace screen: a pull-to-refresh column with a toolbar showing wallet points,
 * above a lazy list of recommended-offer banners, a category filter, an offer count and sort row,
 * and the offer cards. All data comes from MarketplaceViewModel's state and pagination flows,
 * collected as Compose state, so each change recomposes the screen. User actions go back to the
 * view model as method references. An offer click first notifies the view model and then navigates
 * to the offer details. Reaching the last card asks the view model for the next page, and
 * lifecycle hooks call onScreenCreated on create and execWalletDataQuery on resume.
 */
package com.selnetor.feature_marketplace.presentation.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.selnetor.core_apollo.data.PublishedOffersEntity
import com.selnetor.core_localization.R
import com.selnetor.core_navigation.directions.ShopDirections
import com.selnetor.core_utils.compose.other.LazyColumnWithNoOverscroll
import com.selnetor.core_utils.compose.other.OnLifecycleCreateEvent
import com.selnetor.core_utils.compose.other.OnLifecycleResumeEvent
import com.selnetor.core_utils.compose.other.OverlayWithSpinner
import com.selnetor.core_utils.compose.other.rememberLambda
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.texts.TextRegular
import com.selnetor.core_utils.compose.texts.TextSemiBold
import com.selnetor.core_utils.compose.theme.LightVioletBackgroundBox
import com.selnetor.core_utils.compose.utils.RefreshLaunchedEffect
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_24
import com.selnetor.core_utils.compose.utils.dp_7
import com.selnetor.core_utils.compose.utils.dp_8
import com.selnetor.core_utils.compose.utils.dp_88
import com.selnetor.feature_marketplace.presentation.components.BannerItem
import com.selnetor.feature_marketplace.presentation.components.BannersHorizontalPager
import com.selnetor.feature_marketplace.presentation.components.CategoriesDropdownMenu
import com.selnetor.feature_marketplace.presentation.components.MarketplaceToolbar
import com.selnetor.feature_marketplace.presentation.components.SortExpandedMenu
import com.selnetor.feature_marketplace.presentation.data.emptyMarketplaceViewModel
import com.selnetor.feature_marketplace.presentation.viewmodels.MarketplaceViewModel
import org.koin.androidx.compose.getViewModel

@Composable
fun MarketplaceScreen(
    navController: NavController,
    viewModel: MarketplaceViewModel = getViewModel()
) {
    // Both values are read through .value inside the list builders, so a new state or a change of
    // the pagination flag re-runs the item lambdas that read them.
    val state = viewModel.state.collectAsState()
    val isPaginationLoading = viewModel.isPaginationLoading.collectAsState()

    val context = LocalContext.current
    // Used only to build the plural offer count in the header row.
    val resources = context.resources

    // The banners and the cards share this one handler. The id is turned into a string for the
    // route, and the view model hears of the click before navigation starts.
    val onOfferClick = rememberLambda { offer: PublishedOffersEntity ->
        val offerId = offer._id.toString()
        viewModel.onOfferCardClicked(offer)
        navController.navigate(ShopDirections.offerDetails(offerId))
    }

    // refreshData is reached from two places: here, keyed on the shop route's refreshKey, and from
    // the swipe gesture below.
    RefreshLaunchedEffect(ShopDirections.shop.refreshKey) {
        viewModel.refreshData()
    }

    OnLifecycleCreateEvent { viewModel.onScreenCreated() }
    OnLifecycleResumeEvent { viewModel.execWalletDataQuery() }


    LightVioletBackgroundBox {
        // The indicator is driven by isRefreshing from the view model state. It shows only while
        // the view model reports a refresh, not merely because the user pulled.
        SwipeRefresh(
            state = rememberSwipeRefreshState(state.value.isRefreshing),
            onRefresh = viewModel::refreshData,
        ) {
            Column(modifier = Modifier.fillMaxSize()) {

                // A null wallet balance shows "-" instead of a number.
                MarketplaceToolbar(
                    navController,
                    points = state.value.walletBalance?.toString() ?: "-"
                )

                LazyColumnWithNoOverscroll(modifier = Modifier.fillMaxSize()) {

                    //banners
                    item {
                        BannersHorizontalPager(
                            state.value.recommendedOffers,
                            state.value.isLoading,
                            viewModel::likeDislikeOffer,
                            onOfferClick,
                            viewModel::onCurrentRecommendedOfferChanged
                        )
                    }

                    //dropdown menu
                    item {
                        Spacer(Modifier.height(dp_24))

                        TextSemiBold(
                            modifier = Modifier.padding(horizontal = dp_16),
                            text = stringResource(R.string.shop_category)
                        )

                        Spacer(Modifier.height(dp_7))

                        CategoriesDropdownMenu(
                            Modifier.padding(horizontal = dp_16),
                            state.value.offerCategoriesList,
                            state.value.selectedCategories,
                            viewModel::onCategoriesMenuExpanded,
                            viewModel::onCategorySelected,
                            viewModel::onCategoriesSelectionApply,
                            viewModel::onCategoriesSelectionDismiss
                        )
                    }

                    //offers quantity and sort items
                    item {
                        Row(
                            Modifier
                                .fillMaxWidth()
                                .padding(horizontal = dp_16, vertical = dp_8),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // While loading, the count is replaced by the shop_offers_empty text
                            // with "-" filled in. Otherwise totalOffers is passed twice to
                            // getQuantityString: first to pick the plural form, then as the format
                            // argument. In English, 1 picks the "one" form and 5 picks the "other"
                            // form.
                            val infoHeaderText = if (state.value.isLoading)
                                stringResource(
                                    R.string.shop_offers_empty,
                                    "-"
                                )
                            else resources.getQuantityString(
                                R.plurals.shop_offers,
                                state.value.totalOffers,
                                state.value.totalOffers
                            )

                            TextRegular(text = infoHeaderText)

                            // The weighted spacer takes all free width, which pushes the sort menu
                            // to the row's end.
                            Spacer(Modifier.weight(1f))

                            SortExpandedMenu(
                                Modifier
                                    .fillMaxWidth(),
                                state.value.sortOptionSelected,
                                viewModel::onSortMenuExpanded,
                                viewModel::onSortMenuItemSelected
                            )
                        }
                    }

                    //list with offers card
                    if (!state.value.isLoading && state.value.offersList.isNotEmpty()) {
                        // Cards appear only when loading is done and the list is non-empty. In
                        // every other case the else branch adds a single spinner row, and that
                        // includes an empty list after loading. Items are keyed by their position,
                        // so a key follows the index rather than the offer.
                        items(
                            count = state.value.offersList.size,
                            key = { index -> index }
                        ) { index ->

                            BannerItem(
                                state.value.offersList[index],
                                viewModel::likeDislikeOffer,
                                onOfferClick
                            )

                            // The extra space follows only the last card, and only when no page is
                            // loading; while a page loads, the spinner row takes that place.
                            if (state.value.offersList.lastIndex == index && !isPaginationLoading.value) {
                                Spacer(Modifier.height(dp_88))
                            }

                            // The next page is requested during composition, when the last card is
                            // composed. Once isPaginationLoading turns true, later compositions of
                            // that card skip the call. hasItemsToPaginate stops the requests when
                            // the view model reports nothing more to fetch.
                            if (isPaginationLoading.value.not()
                                && index >= state.value.offersList.size - 1
                                && viewModel.hasItemsToPaginate()
                            ) {
                                viewModel.paginateNewItems()
                            }
                        }

                        //data pagination loading
                        if (isPaginationLoading.value) {
                            // The loading row is added after the cards for as long as a page is
                            // being fetched.
                            item {
                                LoadingScreen()
                            }
                        }

                    } else {
                        item {
                            MarketplaceEmptyListItem()
                        }
                    }
                }
            }
        }
    }
}

/**
 * A spinner over the whole space it is given; in the offers list it is the loading row below the
 * cards.
 */
@Composable
fun LoadingScreen() {
    OverlayWithSpinner(isLoading = true)
}

/**
 * The list's only row while no offers are shown, the first load included: a spinner.
 */
@Composable
private fun MarketplaceEmptyListItem() {
    OverlayWithSpinner(isLoading = true)
}

/**
 * The preview builds a bare NavController from the preview context and passes
 * emptyMarketplaceViewModel in place of the Koin lookup.
 */
@PreviewDefault
@Composable
fun MarketplaceScreenPreview() {
    val context = LocalContext.current
    val navController = NavController(context)
    MarketplaceScreen(navController, emptyMarketplaceViewModel)
}
