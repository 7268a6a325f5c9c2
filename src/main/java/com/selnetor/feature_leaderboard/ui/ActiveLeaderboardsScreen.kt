/*
 * Shows the user's active leaderboards and forwards every user action to an
 * `ActiveLeaderboardsViewModel`. The screen takes its state from `model.uiState`, asks the model
 * for data once the screen is created, and puts a spinner overlay on top while `isLoading` is set.
 * A swipe-to-refresh gesture calls `refreshData`, and `state.isRefreshing` drives the indicator.
 * The content is either an empty view with a create button or a two-column grid of cards. The
 * toolbar back button, card taps and the create button each call their own view model method.
 */
package com.selnetor.feature_leaderboard.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.selnetor.core_localization.R
import com.selnetor.core_utils.compose.buttons.GradientButton
import com.selnetor.core_utils.compose.other.OnLifecycleCreateEvent
import com.selnetor.core_utils.compose.other.OverlayWithSpinnerOrContent
import com.selnetor.core_utils.compose.other.Toolbar
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.LightVioletBackgroundBox
import com.selnetor.core_utils.compose.theme.excludeFontPadding
import com.selnetor.core_utils.compose.theme.gradientHorizontalPurpleToPurple
import com.selnetor.core_utils.compose.theme.headline2
import com.selnetor.core_utils.compose.theme.title1
import com.selnetor.core_utils.compose.theme.typography
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_32
import com.selnetor.core_utils.compose.utils.dp_50
import com.selnetor.core_utils.compose.utils.dp_8
import com.selnetor.feature_leaderboard.data.previewActiveLeaderboardsViewModel
import com.selnetor.feature_leaderboard.data.state.ActiveLeaderboardUiState
import com.selnetor.feature_leaderboard.ui.components.ActiveLeaderboardCard
import com.selnetor.feature_leaderboard.viewmodels.ActiveLeaderboardsViewModel
import org.koin.androidx.compose.koinViewModel

@Composable
fun ActiveLeaderboardsScreen(
    model: ActiveLeaderboardsViewModel = koinViewModel()
) {
    // The state is read once here, and the overlay, refresh indicator and empty-or-grid choice
    // below all come from this one snapshot.
    val state = model.uiState.value
    // Calling `onScreenCreated` directly in the body would repeat it on every recomposition, so it
    // is passed as a callback to `OnLifecycleCreateEvent` instead.
    OnLifecycleCreateEvent { model.onScreenCreated() }

    LightVioletBackgroundBox {
        OverlayWithSpinnerOrContent(state.isLoading, dp_50, true) {
            // The remembered refresh state takes `isRefreshing` from the UI state on each
            // composition, so the indicator stays visible until the view model clears that flag
            // after `refreshData`.
            val swipeRefreshState = rememberSwipeRefreshState(isRefreshing = state.isRefreshing)
            SwipeRefresh(state = swipeRefreshState, onRefresh = model::refreshData) {
                Column(
                    Modifier
                        .statusBarsPadding()
                        .padding(horizontal = dp_16)
                        .fillMaxSize()
                ) {

                    // Toolbar
                    val title = stringResource(R.string.leaderboard_active).uppercase()
                    Toolbar(title, onClick = model::onBackButtonClicked)

                    // The branch depends only on list size, so a list with zero leaderboards shows
                    // the create view even while a refresh is running.
                    if (state.activeLeaderboards.isEmpty()) {
                        EmptyContent(onCreateClick = model::onCreateLeaderboardButtonClicked)
                    } else {
                        ActiveLeaderboardsContent(state.activeLeaderboards, model::onLeaderboardSelected)
                    }
                }
            }
        }
    }
}

@Composable
private fun ActiveLeaderboardsContent(
    activeLeaderboards: List<ActiveLeaderboardUiState>,
    onLeaderboardSelected: (String) -> Unit
) {
    // The spacer sits outside the grid, so it stays fixed above the cards and does not scroll with
    // them.
    Spacer(Modifier.height(dp_32))

    // With two fixed columns, five leaderboards fill three rows, and the last row holds a single
    // card in the left column.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(dp_16),
        horizontalArrangement = Arrangement.spacedBy(dp_16)
    ) {
        items(activeLeaderboards) {
            // Every card gets the same callback; each card chooses which string it passes to
            // `onLeaderboardSelected`.
            ActiveLeaderboardCard(leaderboard = it, onClicked = onLeaderboardSelected)
        }
    }
}

@Composable
private fun EmptyContent(onCreateClick: () -> Unit) {
    Column {
        // The weight gives this box all the column height left over after the button, which pins
        // the button to the bottom edge.
        Box(
            Modifier
                .fillMaxSize()
                .weight(1f),
            contentAlignment = Alignment.TopStart
        ) {
            // Aligning this child to the centre overrides the box's `TopStart` default, so the
            // image and texts sit in the middle of the free space.
            Column(Modifier.align(Alignment.Center), horizontalAlignment = Alignment.CenterHorizontally) {
                // The image is decorative, with no content description, and takes 55% of the
                // available width.
                Image(
                    painter = painterResource(com.selnetor.feature_leaderboard.R.drawable.ic_leaderboads_empty_content),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth(0.55f)
                )
                Spacer(Modifier.height(dp_32))
                Text(
                    text = stringResource(R.string.leaderboard_no_completed),
                    style = typography.headline2.excludeFontPadding(),
                    textAlign = TextAlign.Center
                )
                Spacer(Modifier.height(dp_8))
                Text(
                    text = stringResource(R.string.leaderboard_no_completed_text),
                    style = typography.title1.excludeFontPadding(),
                    textAlign = TextAlign.Center
                )
            }
        }
        // The bottom padding keeps the button 32 dp above the screen edge.
        GradientButton(
            modifier = Modifier.padding(bottom = dp_32),
            text = stringResource(R.string.leaderboard_create),
            gradient = gradientHorizontalPurpleToPurple,
            onClick = onCreateClick
        )
    }
}

@Composable
@PreviewDefault
private fun ActiveLeaderboardsScreen_Preview() {
    // The preview passes a prepared view model, so no Koin lookup happens.
    ActiveLeaderboardsScreen(previewActiveLeaderboardsViewModel)
}
