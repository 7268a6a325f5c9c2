/*
 * Shows the marketplace favourites screen in Compose and picks one of three views from the
 * FavoritesViewModel state: a loading spinner, an empty state, or a paginated list.
 * FavouritesScreen collects the model's state and asks it to refresh whenever the favourites
 * refresh key changes. All three views draw the same toolbar, whose back action calls navigateUp.
 * The filled list asks the model for more items as its last rows compose. Unliking an item updates
 * the shop refresh key and then removes the item, while the empty view's button sends the user
 * back to the shop.
 */
package com.selnetor.feature_marketplace.presentation.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavController
import com.selnetor.core_navigation.directions.ShopDirections
import com.selnetor.core_utils.compose.buttons.GradientButton
import com.selnetor.core_utils.compose.other.LazyColumnWithNoOverscroll
import com.selnetor.core_utils.compose.other.Spinner
import com.selnetor.core_utils.compose.other.Toolbar
import com.selnetor.core_utils.compose.other.bannercard.BannerCard
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.LightVioletBackgroundBox
import com.selnetor.core_utils.compose.theme.blueDark
import com.selnetor.core_utils.compose.theme.gradientHorizontalPurpleToPurple
import com.selnetor.core_utils.compose.utils.RefreshLaunchedEffect
import com.selnetor.core_utils.compose.utils.dp_10
import com.selnetor.core_utils.compose.utils.dp_105
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_20
import com.selnetor.core_utils.compose.utils.dp_200
import com.selnetor.core_utils.compose.utils.dp_43
import com.selnetor.core_utils.compose.utils.dp_50
import com.selnetor.core_utils.compose.utils.dp_8
import com.selnetor.core_utils.compose.utils.sp_16
import com.selnetor.core_utils.compose.utils.sp_20
import com.selnetor.feature_marketplace.presentation.data.emptyFavoritesViewModel
import com.selnetor.feature_marketplace.presentation.viewmodels.FavoritesViewModel
import org.koin.androidx.compose.koinViewModel

/**
 * The model defaults to one resolved by Koin, and the preview below passes its own instead.
 */
@Composable
fun FavouritesScreen(
    navController: NavController,
    model: FavoritesViewModel = koinViewModel()
) {
    // Reading the state through `by` makes the screen recompose on each new state, and the branch
    // below is chosen again each time.
    val state by model.state.collectAsState()

    // The block runs again whenever the favourites refresh key is updated, so other code can force
    // a reload by bumping that key.
    RefreshLaunchedEffect(refreshKey = ShopDirections.favourites.refreshKey) {
        model.refreshDate()
    }

    LightVioletBackgroundBox {
        // Loading takes priority: while isLoading is true the spinner shows even if favorites
        // still holds items from an earlier load.
        if (!state.isLoading) {
            if (state.favorites.isNotEmpty()){
                FilledFavoriteScreen(navController, model)
            } else {
                EmptyFavoriteScreen(navController, model)
            }
        } else {
            LoadingScreen(navController)
        }
    }
}

@Composable
fun LoadingScreen(
    controller: NavController,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = dp_16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The toolbar title and back handler match the other two views, so the header stays the
        // same while the state changes.
        Toolbar(
            stringResource(id = com.selnetor.core_localization.R.string.shop_favorites)
        ) {
            controller.navigateUp()
        }
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            Spinner(modifier = Modifier.size(dp_50))
        }
    }
}

@Composable
private fun EmptyFavoriteScreen(
    controller: NavController,
    model: FavoritesViewModel
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = dp_16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Toolbar(
            stringResource(id = com.selnetor.core_localization.R.string.shop_favorites)
        ) {
            controller.navigateUp()
        }
        Spacer(modifier = Modifier.height(dp_105))
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = com.selnetor.feature_marketplace.R.drawable.ic_favourites_empty_state),
                contentDescription = stringResource(id = com.selnetor.feature_marketplace.R.string.cd_empty_state),
                modifier = Modifier.size(dp_200)
            )

            Spacer(modifier = Modifier.height(dp_20))

            Text(
                text = stringResource(id = com.selnetor.core_localization.R.string.shop_favorites_empty_state_1),
                modifier = Modifier
                    .padding(horizontal = dp_10),
                color = blueDark,
                fontSize = sp_20,
                fontFamily = FontFamily(Font(com.selnetor.core_utils.R.font.poppins_bold))
            )

            Spacer(modifier = Modifier.height(dp_8))

            Text(
                text = stringResource(id = com.selnetor.core_localization.R.string.shop_favorites_empty_state_2),
                color = blueDark,
                fontSize = sp_16,
                fontFamily = FontFamily(Font(com.selnetor.core_utils.R.font.poppins_regular)),
                textAlign = TextAlign.Center
            )

            // weight(1f) takes all the height left in the column, which pushes the button to the
            // bottom with a 16 dp gap below it.
            Spacer(modifier = Modifier.weight(1f))

            // The value starts at the current time, not zero, so a tap within 500 ms of the view
            // first appearing is also ignored, and remember keeps it across recompositions.
            var latestClickTime by remember { mutableStateOf(System.currentTimeMillis()) }

            GradientButton(
                text = stringResource(id = com.selnetor.core_localization.R.string.general_button_to_shop),
                gradient = gradientHorizontalPurpleToPurple,
                onClick = {
                    // Ignore repeated clicks that come within 500 ms
                    val currentTime = System.currentTimeMillis()
                    if (currentTime - latestClickTime > 500L) {
                        // The time is stored only for accepted taps. After a tap accepted at 1000
                        // ms, a tap at 1300 ms is ignored and the stored value stays 1000. A tap
                        // at 1600 ms passes because 600 is greater than 500.
                        latestClickTime = currentTime
                        model.onGoToShopButtonClicked()
                        // With inclusive = false this returns to an existing shop entry and keeps
                        // it on the stack. It returns false when no shop entry is on the back
                        // stack.
                        val popped = controller.popBackStack(
                            ShopDirections.shop.destination,
                            inclusive = false
                        )

                        if (!popped) {
                            // This is the fallback when the shop destination was not on the back
                            // stack, so a new shop entry is pushed.
                            controller.navigate(ShopDirections.shop.destination)
                        }
                    }
                }
            )

            Spacer(modifier = Modifier.height(dp_16))
        }
    }
}

@Composable
private fun FilledFavoriteScreen(
    controller: NavController,
    model: FavoritesViewModel
) {
    // isPaginationLoading is a separate flow. It controls the footer spinner and blocks further
    // page requests while a page is loading.
    val state by model.state.collectAsState()
    val isPaginationLoading by model.isPaginationLoading.collectAsState()

    Column(
        modifier = Modifier.padding(horizontal = dp_16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Toolbar(
            stringResource(id = com.selnetor.core_localization.R.string.shop_favorites)
        ) {
            controller.navigateUp()
        }

        Spacer(modifier = Modifier.height(dp_43))

        LazyColumnWithNoOverscroll(
            verticalArrangement = Arrangement.spacedBy(dp_16)
        ) {
            // Items are keyed by position, not by id. isBonus is false when bonusTitle is null,
            // empty, or the literal text "null", and the price is hidden when purchaseCount is 0.
            // Unliking first updates the shop refresh key so the shop reloads, then passes both
            // the id and the list index to removeFromFavorites.
            itemsIndexed(
                items = state.favorites,
                key = {index, _ -> index }
            ) { index, entity ->
                BannerCard(
                    isBonus = !(entity.bonusTitle.isNullOrEmpty() or (entity.bonusTitle == "null")),
                    isNew = !entity.isRead,
                    isSelnetorOnly = entity.isSelnetorOnly,
                    isPriceShown = entity.purchaseCount != 0,
                    likedByUser = entity.isFavorite,
                    points = entity.price,
                    companyTitle = entity.title,
                    offerImageUrl = entity.thumbnailUrl,
                    offerThumbnailUrl = entity.logoUrl,
                    likeButtonClick = {
                        ShopDirections.shop
                            .refreshKey
                            .updateKey()
                        model.removeFromFavorites(id = entity._id.toString(), index = index)
                    },
                    onBannerClick = { controller.navigate(ShopDirections.offerDetails(entity._id.toString())) },
                    subtitle = entity.subTitle
                )
                // A request for the next page starts when either of the last two items composes.
                // For example, with 10 favourites the request starts at index 8 or 9, and it does
                // not repeat while isPaginationLoading is true.
                if (!isPaginationLoading && index >= state.favorites.size - 2) {
                    model.paginateNewItems()
                }
            }

            // A trailing spacer item keeps the last card clear of the bottom edge.
            item {
                Spacer(modifier = Modifier.height(dp_20))
            }

            // The spinner row is added after the spacer only while a page is loading, so it
            // appears below the last card.
            if (isPaginationLoading) {
                item {
                    PaginationSpinner(
                        spinnerSize = dp_50,
                        ringSize = dp_8
                    )
                }
            }

        }
    }
}

/**
 * The preview builds a bare NavController from the preview context and uses
 * emptyFavoritesViewModel, so Koin is not needed.
 */
@PreviewDefault
@Composable
fun FavouriteScreenPreview() {
    FavouritesScreen(
        navController = NavController(LocalContext.current),
        model = emptyFavoritesViewModel
    )
}

/**
 * The list's loading row: a spinner of spinnerSize, its ring inset by ringSize, centred across the
 * width.
 */
@Composable
private fun PaginationSpinner(
    spinnerSize: Dp,
    ringSize: Dp
) {
    // The full-width box centres the spinner across its row in the lazy list.
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        Spinner(modifier = Modifier.size(spinnerSize), padding = ringSize)
    }
}
