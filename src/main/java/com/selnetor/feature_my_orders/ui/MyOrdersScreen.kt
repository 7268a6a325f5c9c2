/*
 * Shows the user's orders: the screen collects the view model's state, draws a toolbar whose back
 * action navigates up, and wraps the body in a loading overlay. Inside the overlay it shows either
 * a paginated list of orders or an empty state. The list asks the view model for more pages only
 * when no page is loading and more remain. Tapping an order opens its details screen, and the
 * empty state offers a button that leads to the shop. A preview composes the same screen with
 * emptyMyOrdersScreenViewModel instead of the Koin-provided one.
 */
package com.selnetor.feature_my_orders.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.selnetor.core_apollo.data.OrderDetails
import com.selnetor.core_apollo.data.PaginatableVM
import com.selnetor.core_navigation.directions.ShopDirections
import com.selnetor.core_utils.compose.buttons.GradientButton
import com.selnetor.core_utils.compose.other.OverlayWithSpinnerOrContent
import com.selnetor.core_utils.compose.other.Toolbar
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.LightVioletBackgroundBox
import com.selnetor.core_utils.compose.theme.blueDark
import com.selnetor.core_utils.compose.theme.gradientHorizontalPurpleToPurple
import com.selnetor.core_utils.compose.buttons.SafeClickDelegation
import com.selnetor.core_utils.compose.utils.dp_105
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_20
import com.selnetor.core_utils.compose.utils.dp_200
import com.selnetor.core_utils.compose.utils.dp_40
import com.selnetor.core_utils.compose.utils.dp_8
import com.selnetor.core_utils.compose.utils.sp_16
import com.selnetor.core_utils.compose.utils.sp_20
import com.selnetor.feature_my_orders.R
import com.selnetor.feature_my_orders.data.emptyMyOrdersScreenViewModel
import com.selnetor.feature_my_orders.ui.components.TransactionsLazyColumnSections
import com.selnetor.feature_my_orders.viewmodels.MyOrdersScreenViewModel
import org.koin.androidx.compose.koinViewModel
import com.selnetor.core_localization.R as LocalizationR
import com.selnetor.core_utils.R as UtilsR

@Composable
fun MyOrdersScreen(
    navController: NavController,
    model: MyOrdersScreenViewModel = koinViewModel(),
) {
    // The delegated value is read again on each recomposition, so every new state the view model
    // emits redraws the loading flag and the list below.
    val state by model.state.collectAsState()

    LightVioletBackgroundBox {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = dp_16, vertical = 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Toolbar(
                title = stringResource(LocalizationR.string.shop_my_orders),
                onClick = { navController.navigateUp() }
            )

            // isLoading comes straight from the screen state, and the branch below is chosen only
            // from the transactions list.
            OverlayWithSpinnerOrContent(
                isLoading = state.isLoading,
                preventFromClicks = true,
            ) {
                // Any non-empty list shows the orders. An empty list shows the empty state, and
                // that includes a list that has not been filled yet.
                if (state.transactions.isEmpty().not()) {
                    MyOrdersContent(
                        controller = navController,
                        list = state.transactions,
                        vm = model,
                    )
                } else {
                    EmptyMyOrdersContent(
                        controller = navController,
                    )
                }
            }
        }
    }
}

/**
 * The view model is typed here as PaginatableVM, so this part depends only on its pagination flag,
 * hasItemsToPaginate and paginateNewItems.
 */
@Composable
private fun MyOrdersContent(
    controller: NavController,
    list: List<OrderDetails>,
    vm: PaginatableVM,
) {
    // This pagination flag is a separate flow from the screen state, so the footer loading can
    // change without touching state.isLoading.
    val paginationIsLoading by vm.isPaginationLoading.collectAsState()

    Spacer(modifier = Modifier.height(dp_40))

    // The list may ask for items several times in a row. The guard drops those requests while a
    // page is loading or once hasItemsToPaginate is false, so the same page is not requested
    // twice. A tapped order passes all its fields to the details route, so that screen gets its
    // data from the navigation arguments.
    TransactionsLazyColumnSections(
        transactions = list,
        onRequestItems = {
            if (paginationIsLoading.not() && vm.hasItemsToPaginate()) {
                vm.paginateNewItems()
            }
        },
        paginationIsLoading = paginationIsLoading,
        onTransactionClick = {
            controller.navigate(ShopDirections.orderDetailsByParams(
                it.offerId,
                it.title,
                it.orderValue,
                it.orderImageUrl,
                it.date,
                it.couponCode,
                it.couponUrl,
            ))
        },
    )
}

@Composable
private fun EmptyMyOrdersContent(
    controller: NavController
) {
    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // This fixed gap sets the empty-state artwork at the same height on every screen size,
        // instead of centring it vertically.
        Spacer(modifier = Modifier.height(dp_105))

        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The image has an empty contentDescription.
            Image(
                painter = painterResource(id = R.drawable.ic_orders_empty_state),
                contentDescription = "",
                modifier = Modifier.size(dp_200),
            )

            Spacer(modifier = Modifier.height(dp_20))

            Text(
                text = stringResource(LocalizationR.string.shop_my_orders_empty_state_1),
                fontSize = sp_20,
                fontFamily = FontFamily(Font(UtilsR.font.poppins_bold)),
                color = blueDark,
            )


            Spacer(modifier = Modifier.height(dp_8))

            Text(
                text = stringResource(LocalizationR.string.shop_my_orders_empty_state_2),
                fontSize = sp_16,
                fontFamily = FontFamily(Font(UtilsR.font.poppins_regular)),
                color = blueDark,
                textAlign = TextAlign.Center,
            )

            // The weight takes up the height left inside the parent Column, which pushes the shop
            // button and its bottom spacer to the lower edge.
            Spacer(modifier = Modifier.weight(1f))

            // Go back to the shop if it is on the back stack, otherwise open it
            val toShop = {
                if (
                    controller.popBackStack(
                        route = ShopDirections.shop.destination,
                        inclusive = false,
                    ).not()
                ) {
                    // This runs only when popBackStack returns false, meaning no shop entry was on
                    // the back stack. The shop is then pushed on top of this screen rather than
                    // replacing it.
                    controller.navigate(ShopDirections.shop.destination)
                }
            }

            // The button gets the wrapped safeOnClick rather than toShop, so every click goes
            // through SafeClickDelegation before it navigates.
            SafeClickDelegation(onClick = toShop) { safeOnClick ->
                GradientButton(
                    onClick = safeOnClick,
                    text = stringResource(LocalizationR.string.general_button_to_shop),
                    gradient = gradientHorizontalPurpleToPurple,
                )
            }

            Spacer(modifier = Modifier.height(dp_16))
        }
    }
}

@PreviewDefault
@Composable
fun MyOrdersScreen_Preview() {
    // The preview builds a NavController from the preview's context and passes the empty view
    // model, so Koin is never asked for one and the empty-state branch is drawn.
    MyOrdersScreen(
        navController = NavController(LocalContext.current),
        model = emptyMyOrdersScreenViewModel,
    )
}
