/*
 * Shows one leaderboard's details from a view model that Koin supplies, with the leaderboard id as
 * its parameter. The outer composable reads the view model's uiState and notifies the view model
 * through a create-lifecycle hook. It then stacks a loading overlay, a swipe-to-refresh container
 * and a bottom error area. The inner content draws a toolbar and picks a body by leaderboard
 * status. It passes view model method references as callbacks, so every user action goes back to
 * the view model.
 */
package com.selnetor.feature_leaderboard.ui.leaderboard_details

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.selnetor.core_utils.compose.other.ErrorFeedback
import com.selnetor.core_utils.compose.other.ErrorFeedbackBox
import com.selnetor.core_utils.compose.other.OnLifecycleCreateEvent
import com.selnetor.core_utils.compose.other.OverlayWithSpinnerOrContent
import com.selnetor.core_utils.compose.other.Toolbar
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.LightVioletBackgroundBox
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_32
import com.selnetor.core_utils.compose.utils.dp_50
import com.selnetor.feature_leaderboard.R
import com.selnetor.feature_leaderboard.data.previewLeaderboardDetailsViewModel
import com.selnetor.feature_leaderboard.data.state.LeaderboardStatus
import com.selnetor.feature_leaderboard.viewmodels.LeaderboardDetailsViewModel
import org.koin.androidx.compose.getViewModel
import org.koin.core.parameter.parametersOf

/**
 * The leaderboardId is used only by the default argument's Koin lookup, so it has no effect when a
 * caller passes a view model directly.
 */
@Composable
fun LeaderboardDetailsScreen(
    leaderboardId: String?,
    viewModel: LeaderboardDetailsViewModel = getViewModel { parametersOf(leaderboardId) },
) {
    // isLoading, isRefreshing and isRefreshable below all come from this single read of the state.
    val uiState = viewModel.uiState.value

    // The call is handed over as a lambda rather than made in the composable body, which can run
    // many times.
    OnLifecycleCreateEvent { viewModel.onScreenCreated() }

    LightVioletBackgroundBox {
        // isLoading chooses between the spinner and the refreshable content; the other two
        // arguments are passed as they stand.
        OverlayWithSpinnerOrContent(
            uiState.isLoading,
            dp_50,
            true,
        ) {
            // The refresh indicator follows isRefreshing. When isRefreshable is false the swipe
            // gesture is disabled, and a finished swipe calls refreshData.
            val swipeRefreshState = rememberSwipeRefreshState(uiState.isRefreshing)

            SwipeRefresh(
                state = swipeRefreshState,
                onRefresh = viewModel::refreshData,
                swipeEnabled = uiState.isRefreshable,
            ) {
                LeaderboardDetailsContent(viewModel)
            }
        }

        // This reads uiState.value again instead of the local snapshot, and places the error at
        // bottom center, 16 dp above the bottom edge.
        ErrorFeedbackBox(
            modifier = Modifier.padding(bottom = dp_16),
            contentAlignment = Alignment.BottomCenter,
        ) {
            ErrorFeedback(viewModel.uiState.value.errorMessage)
        }
    }
}

@Composable
private fun LeaderboardDetailsContent(viewModel: LeaderboardDetailsViewModel) {
    val uiState = viewModel.uiState.value

    Column(
        modifier = Modifier
            .statusBarsPadding()
            .padding(horizontal = dp_16)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // additionalContent is null only for Completed, which hides the settings icon. Every other
        // status, including a null status, gets a clickable settings image without a content
        // description.
        Toolbar(
            title = uiState.title,
            onClick = viewModel::onBackButtonClicked,
            additionalContent = when (uiState.status) {
                LeaderboardStatus.Completed -> null
                else -> {
                    {
                        Image(
                            painter = painterResource(R.drawable.ic_settings),
                            contentDescription = null,
                            modifier = Modifier.clickable { viewModel.onSettingsClicked() }
                        )
                    }
                }
            },
        )

        // Only this inner column scrolls, so the toolbar above it stays in place while the body
        // moves.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Spacer(Modifier.height(dp_32))

            // Inside with(uiState), this is the state passed to the Upcoming and Completed bodies.
            // The Active body instead receives the whole view model.
            with(uiState) {
                when (status) {
                    LeaderboardStatus.Upcoming -> {
                        // onScreenStarted is bound to the view model's handler, the same one the
                        // Completed branch uses.
                        UpcomingLeaderboardDetailsContent(
                            uiState = this,
                            onParticipantClicked = viewModel::onParticipantClicked,
                            onInviteButtonClicked = viewModel::onInviteButtonClicked,
                            onScreenStarted = viewModel::onScreenStarted
                        )
                    }

                    LeaderboardStatus.Active -> {
                        ActiveLeaderboardDetailsContent(viewModel)
                    }

                    LeaderboardStatus.Completed -> {
                        CompletedLeaderboardDetailsContent(
                            uiState = this,
                            onParticipantClicked = viewModel::onParticipantClicked,
                            onShareClicked = viewModel::onShareResultsClicked,
                            onClaimRewardClicked = viewModel::onClaimRewardClicked,
                            onScreenStarted = viewModel::onScreenStarted
                        )
                    }

                    // With no status, only the two spacers render, which leaves 32 + 32 = 64 dp of
                    // blank space under the toolbar.
                    null -> {}
                }
            }
            Spacer(Modifier.height(dp_32))
        }
    }
}

@PreviewDefault
@Composable
private fun LeaderboardDetailsScreen_Preview() {
    // Because a view model is supplied, the Koin default is never evaluated, so the id argument
    // does nothing here.
    LeaderboardDetailsScreen("", previewLeaderboardDetailsViewModel)
}
