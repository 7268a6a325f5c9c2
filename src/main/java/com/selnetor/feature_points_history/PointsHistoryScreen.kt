/*
 * Shows the user's points history inside a violet background box, reading two state flows from a
 * PointsHistoryViewModel supplied by Koin unless a model is passed in. A toolbar returns up the
 * stack, and a swipe-to-refresh area asks the model to reload. Once loading ends, that area holds
 * either an empty-state screen that routes to the dashboard or a paginated list whose entries can
 * open order details. A spinner overlay and an error feedback box are layered above the column.
 */
package com.selnetor.feature_points_history

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.selnetor.core_localization.R
import com.selnetor.core_navigation.directions.AuthenticationDirections
import com.selnetor.core_navigation.directions.ShopDirections
import com.selnetor.core_utils.compose.other.ErrorFeedback
import com.selnetor.core_utils.compose.other.ErrorFeedbackBox
import com.selnetor.core_utils.compose.other.OverlayWithSpinner
import com.selnetor.core_utils.compose.other.Toolbar
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.LightVioletBackgroundBox
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_40
import com.selnetor.feature_points_history.data.getEmptyPointsHistoryViewModel
import com.selnetor.feature_points_history.viewmodels.PointsHistoryViewModel
import org.koin.androidx.compose.koinViewModel

@Composable
fun PointsHistoryScreen(navController: NavController, model: PointsHistoryViewModel = koinViewModel()) {
    // Reading both flows through delegates makes the screen recompose whenever the model emits a
    // new state or pagination flag.
    val uiState by model.state.collectAsState()
    val isPaginationLoading by model.isPaginationLoading.collectAsState()

    LightVioletBackgroundBox {
        Column(
            modifier = Modifier
                .padding(start = dp_16, top = 0.dp, end = dp_16, bottom = dp_16)
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Toolbar(
                stringResource(R.string.profile_points),
                onClick = {
                    navController.navigateUp()
                }
            )
            Spacer(modifier = Modifier.height(dp_40))
            // The state starts with isRefreshing false and is never changed here, so the refresh
            // indicator is not tied to the model's loading flag.
            val swipeRefreshState = rememberSwipeRefreshState(isRefreshing = false)
            SwipeRefresh(state = swipeRefreshState, onRefresh = model::refreshData) {
                // While isLoading is true this area renders nothing, so a reload with items
                // already present shows neither the list nor the overlay spinner.
                if(!uiState.isLoading) {
                    if (uiState.historyPoints.isEmpty()) {
                        // Pops back to the dashboard if it is already on the back stack; only if
                        // that pop fails does it navigate there fresh.
                        PointsHistoryEmptyScreen(
                            navigateToDailyRewards = {
                                val newRoute = AuthenticationDirections.dashboard.destination
                                val success = navController.popBackStack(newRoute, inclusive = false)
                                if (!success) {
                                    navController.navigate(newRoute) {
                                        popUpTo(0)
                                    }
                                }
                            }
                        )
                    } else {
                        // The pagination callback is skipped while a page is loading or when the
                        // model reports nothing left, so repeated scroll-end calls cannot start a
                        // second request.
                        PointsHistoryList(uiState.historyPoints,
                            onRequestItems = {
                                if (!isPaginationLoading && model.hasItemsToPaginate()) {
                                    model.paginateNewItems()
                                }
                            }, isPaginationLoading, onItemClick = {
                                if (it.orderID.isNotBlank()) {
                                    // Only entries with a non-blank order ID open details; the
                                    // flag is true for zero or positive amounts, so 0 or 120 gives
                                    // true and -50 gives false.
                                    navController.navigate(
                                        ShopDirections.orderDetailsById(
                                            it.orderID,
                                            it.pointsAmount >= 0
                                        )
                                    )
                                }
                            })
                    }
                }
            }
        }
        // The spinner covers the screen only on a load with no items yet.
        if (uiState.historyPoints.isEmpty() && uiState.isLoading) {
            OverlayWithSpinner(isLoading = true)
        }
        // Error feedback gets the whole UI state and is drawn last, above the column and the
        // overlay.
        ErrorFeedbackBox {
            ErrorFeedback(uiState)
        }
    }
}

@PreviewDefault
@Composable
private fun PreviewPointsHistoryScreen() {
    // The preview uses a bare NavController and an empty model, so it needs no Koin setup.
    PointsHistoryScreen(
        navController = NavController(LocalContext.current),
        model = getEmptyPointsHistoryViewModel()
    )
}
