/*
 * Shows the user's order history: it reads the view model's state flow, draws a toolbar and a
 * loading overlay, and then shows either a paged list of orders or an empty-state layout. The list
 * asks the view model for more items when the user scrolls to the end, but only when no page is
 * loading and more items remain. Tapping an order URL-encodes its link fields and navigates to the
 * order details route. The preview renders the screen with a bare NavController and the default
 * view model.
 */
package com.selnetor.feature_my_orders.presentation.screens

import android.net.Uri
import androidx.compose.foundation.Image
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.selnetor.core_apollo.data.OrderDetails
import com.selnetor.core_apollo.data.PaginatableVM
import com.selnetor.core_apollo.domain.MyTransactionsInteractor
import com.selnetor.core_navigation.directions.ShopDirections
import com.selnetor.core_utils.compose.buttons.GradientButton
import com.selnetor.core_utils.compose.other.OverlayWithSpinnerOrContent
import com.selnetor.core_utils.compose.other.Toolbar
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.LightVioletBackgroundBox
import com.selnetor.core_utils.compose.theme.blueDark
import com.selnetor.core_utils.compose.theme.gradientHorizontalPurpleLightPerano
import com.selnetor.core_utils.compose.utils.dp_105
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_195
import com.selnetor.core_utils.compose.utils.dp_20
import com.selnetor.core_utils.compose.utils.dp_40
import com.selnetor.core_utils.compose.utils.dp_8
import com.selnetor.core_utils.compose.utils.sp_16
import com.selnetor.core_utils.compose.utils.sp_20
import com.selnetor.feature_my_orders.R
import com.selnetor.feature_my_orders.presentation.components.TransactionsLazyColumnSections
import com.selnetor.feature_my_orders.presentation.viewmodels.MyTransactionsScreenViewModel
import com.selnetor.feature_my_orders.presentation.viewmodels.MyTransactionsViewModelProviderFactory

/**
 * When no model is passed, viewModel() returns the instance scoped to the current
 * ViewModelStoreOwner. The factory, and the interactor built from LocalContext, are used only when
 * that instance is first created.
 */
@Composable
fun MyTransactionsScreen(
    navController: NavController,
    model: MyTransactionsScreenViewModel = viewModel(
        factory = MyTransactionsViewModelProviderFactory(
            MyTransactionsInteractor(context = LocalContext.current)
        )
    )
) {
    // collectAsState recomposes the screen on each new state; the branches below read
    // screenState.value, so they always see the latest emission.
    val screenState = model.state.collectAsState()

    LightVioletBackgroundBox {
        Column(Modifier.fillMaxSize().padding(horizontal = dp_16)) {
            Toolbar(
                title = stringResource(id = R.string.shop_my_orders),
                onBackPressed = { navController.navigateUp() }
            )

            OverlayWithSpinnerOrContent(screenState.value.isLoading, withOverlay = true) {
                // An empty transactions list selects the empty layout, so any state with no
                // orders, loading or not, shows that layout inside the overlay.
                if (screenState.value.transactions.isNotEmpty()) {
                    FilledMyTransactionsScreen(navController, screenState.value.transactions, model)
                } else {
                    EmptyMyTransactionsScreen(navController)
                }
            }
        }
    }
}

@Composable
internal fun EmptyMyTransactionsScreen(controller: NavController) {
    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        // Fixed top gap that places the illustration below the toolbar.
        Spacer(modifier = Modifier.height(dp_105))
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.fillMaxWidth()
        ) {
            Image(
                painterResource(id = R.drawable.cart_sad_smile),
                contentDescription = "",
                modifier = Modifier.size(dp_195)
            )
            Spacer(modifier = Modifier.height(dp_20))
            Text(
                text = stringResource(id = R.string.shop_my_orders_empty_state_1),
                color = blueDark,
                fontSize = sp_20,
                fontFamily = FontFamily(Font(R.font.poppins_bold))
            )
            Spacer(modifier = Modifier.height(dp_8))
            Text(
                text = stringResource(id = R.string.shop_my_orders_empty_state_2),
                color = blueDark,
                fontSize = sp_16,
                fontFamily = FontFamily(Font(R.font.poppins_regular)),
                textAlign = TextAlign.Center
            )
            // A weighted spacer takes the height left after the fixed items, which pushes the
            // button toward the bottom edge.
            Spacer(modifier = Modifier.weight(1f))
            // The button only pops the back stack, so it returns to whichever screen opened this
            // one.
            GradientButton(
                text = stringResource(id = R.string.general_button_to_shop),
                gradientColors = gradientHorizontalPurpleLightPerano
            ) { controller.navigateUp() }
            Spacer(modifier = Modifier.height(dp_16))
        }
    }
}

@Composable
internal fun FilledMyTransactionsScreen(
    controller: NavController,
    list: List<OrderDetails>,
    vm: PaginatableVM
) {
    // Collected separately from the screen state; it drives both the shimmer and the pagination
    // guard below.
    val isPageLoading = vm.isPaginationLoading.collectAsState()
    Spacer(modifier = Modifier.height(dp_40))
    TransactionsLazyColumnSections(
        list = list,
        onScrollToEnd = {
            if (!isPageLoading.value && vm.hasItemsToPaginate()) {
                vm.paginateNewItems()
            }
        },
        isShimmering = isPageLoading.value,
        onItemClickListener = {
            val orderImageUrl = Uri.encode(it.orderImageUrl)
            val couponUrl = Uri.encode(it.couponUrl)
            controller.navigate(
                ShopDirections.orderDetailsByParams(
                    title = it.title,
                    orderValue = it.orderValue,
                    orderImageUrl = orderImageUrl,
                    date = it.date,
                    couponCode = it.couponCode,
                    couponUrl = couponUrl
                )
            )
        }
    )
}

@PreviewDefault
@Composable
fun MyTransactionsScreenPreview() {
    // Uses the default parameter, so the preview builds a real view model and interactor from the
    // preview context.
    MyTransactionsScreen(NavController(LocalContext.current))
}
