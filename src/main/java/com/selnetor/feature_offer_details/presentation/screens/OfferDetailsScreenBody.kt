/*
 * Lays out the offer details screen as a full-size background box holding a column, with a padded
 * toolbar above the main content. Every value shown is read from the state snapshot, so the screen
 * recomposes whenever a new OfferDetailState is published. The navigation objects, the view model,
 * offerId and isBonus pass straight through to Content.
 */
package com.selnetor.feature_offer_details.presentation.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.selnetor.core_navigation.NavigationManager
import com.selnetor.core_utils.compose.other.Toolbar
import com.selnetor.core_utils.compose.theme.bgColor2
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.feature_offer_details.presentation.viewmodel.OfferDetailScreenViewModel
import com.selnetor.feature_offer_details.presentation.viewmodel.OfferDetailState

@Composable
fun OfferDetailsScreenBody(
    navController: NavController,
    navigationManager: NavigationManager,
    offerId: String,
    isBonus: Boolean,
    viewModel: OfferDetailScreenViewModel,
    onBackClick: () -> Unit,
    state: State<OfferDetailState>,
) {

    // Fills the whole screen with bgColor2, so any area the content leaves uncovered shows that
    // color.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = bgColor2),

        contentAlignment = Alignment.TopStart
    ) {

        // Children stack from the top-left, and the toolbar box comes first, so it sits above
        // Content.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {


            // Тулбар

            Box(
                modifier = Modifier
                    .padding(
                        start = dp_16, end = dp_16, bottom = dp_16
                    ),
                contentAlignment = Alignment.TopStart
            ) {

                // The toolbar title follows offerDetails.title from the current state, and
                // onBackClick is handed over unchanged.
                Toolbar(
                    title = state.value.offerDetails.title,
                    onBackClick = onBackClick
                )

            }

            // Each field is read from state.value at this point, so Content gets the latest values
            // on every recomposition. state.value.imageBanners is passed as both imageBanners and
            // imageResources.
            Content(
                navController = navController,
                navigationManager = navigationManager,
                offer = state.value.offerDetails,
                offerTerms = state.value.offerTerms,
                aboutOffer = state.value.aboutOffer,
                claimOffer = state.value.claimOffer,
                imageBanners = state.value.imageBanners,
                offerId = offerId,
                isBonus = isBonus,
                isFavorite = state.value.isFavorite,
                viewModel = viewModel,
                purchaseCount = state.value.purchaseCount,
                coinsBalance = state.value.coinsBalance,
                ordersCount = state.value.ordersCount,
                imageResources = state.value.imageBanners
            )
        }
    }
}
