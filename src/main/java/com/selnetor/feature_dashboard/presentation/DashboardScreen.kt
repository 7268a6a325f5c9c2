/*
 * Builds the dashboard screen. It gets five view models from Koin, collects their state flows as
 * Compose state, and passes everything to DashboardContent inside a swipe-to-refresh container
 * drawn over a background image. Lifecycle hooks drive loading: create starts invite-campaign and
 * leaderboard loading, start sets up step sources and the milestone popup, and resume queries
 * pedometer and bonus data again. Keyed effects recompute rewards data when the step count or the
 * rewards-loaded flag changes.
 */
package com.selnetor.feature_dashboard.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.navigation.NavController
import com.example.feature_health_connect.presentation.permission.permissionHealthConnectLauncher
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.selnetor.core_navigation.domain.PopUpManager
import com.selnetor.core_utils.compose.other.ErrorFeedback
import com.selnetor.core_utils.compose.other.getActivity
import com.selnetor.core_utils.compose.other.OnLifecycleCreateEvent
import com.selnetor.core_utils.compose.other.OnLifecycleResumeEvent
import com.selnetor.core_utils.compose.other.OnLifecycleStartEvent
import com.selnetor.core_utils.compose.permissionLauncher
import com.selnetor.core_utils.compose.utils.dp_75
import com.selnetor.feature_dashboard.R
import com.selnetor.feature_dashboard.domain.DashboardViewModel
import com.selnetor.feature_dashboard.domain.PedometerViewModel
import com.selnetor.feature_dashboard.domain.StepsSyncViewModel
import com.selnetor.feature_invite_friends.presentation.viewmodels.InviteFriendsCampaignViewModel
import com.selnetor.feature_rewards.domain.RewardsViewModel
import org.koin.androidx.compose.get
import org.koin.androidx.compose.getViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun DashboardScreen(
    navController: NavController
) {

    val activity = getActivity()

    val inviteFriendsCampaignViewModel: InviteFriendsCampaignViewModel = getViewModel()
    val dashboardViewModel: PedometerViewModel = getViewModel()
    // The activity is passed as a Koin parameter even though it may be null, which is why the
    // other uses of it below are wrapped in activity?.let.
    val rewardsViewModel: RewardsViewModel = getViewModel { parametersOf(activity) }
    val stepSourcesViewModel: StepsSyncViewModel = getViewModel()
    val dashboardLeaderBoardViewModel: DashboardViewModel = getViewModel()

    val manager: PopUpManager = get()

    val inviteCampaignsViewState = inviteFriendsCampaignViewModel.inviteCampaignsStateFlow.collectAsState()
    val dashboardState = dashboardViewModel.stepsState.collectAsState()
    val rewardsState = rewardsViewModel.state.collectAsState()
    val dashboardLeaderState = dashboardLeaderBoardViewModel.state.collectAsState()

    val activeSourceState = stepSourcesViewModel.activeStepSourceStateFlow.collectAsState()

    // This launcher and the Health Connect one below call the same handler, so step-source setup
    // goes on the same way whichever permission path is granted; nothing happens if there is no
    // activity.
    val launcher = permissionLauncher(
        onGranted = {
            activity?.let {
                stepSourcesViewModel.onActivityRecognitionPermissionGranted(it)
            }
        }
    )

    val healthConnectLauncher = permissionHealthConnectLauncher(onGranted = {
        activity?.let {
            stepSourcesViewModel.onActivityRecognitionPermissionGranted(it)
        }
    })

    // Recalculates only when the steps enter a new 5000-step block
    LaunchedEffect(
        key1 = dashboardState.value.stepsToday.floorDiv(5000),
        key2 = rewardsState.value.rewardsLoaded
    ) {
        // Example: going from 4999 to 5000 steps changes the key from 0 to 1 and reruns this,
        // while going from 5000 to 7400 keeps the key at 1 and does not; a change in rewardsLoaded
        // also reruns it.
        rewardsViewModel.recalculatedAchievedMilestone()
    }

    LaunchedEffect(key1 = dashboardState.value.stepsToday, key2 = rewardsState.value.rewardsLoaded) {
        // Unlike the block above, this reruns on every single change in the step count.
        rewardsViewModel.getTwoAndHalfKStepRewardData(dashboardState.value.stepsToday)
        rewardsViewModel.preloadingAndCashingAds()
    }

    OnLifecycleCreateEvent {
        inviteFriendsCampaignViewModel.onScreenCreated(null)
        dashboardLeaderBoardViewModel.onScreenCreated()
    }

    OnLifecycleStartEvent {
        activity?.let {
            // Both launchers are handed over here, and their grant callbacks above lead back into
            // this same view model.
            stepSourcesViewModel.onScreenStarted(activity, launcher, healthConnectLauncher)
            rewardsViewModel.showMilestoneAchievedPopup(activity)
        }
    }

    OnLifecycleResumeEvent {
        // Resume fires each time the screen comes back to the foreground, so pedometer and bonus
        // data are queried again on every return.
        dashboardViewModel.execPedometerDataQuery()
        rewardsViewModel.execRewardsBonusQuery()
    }

    Surface(color = MaterialTheme.colors.background) {

        val state = rememberScrollState()

        BackgroundImage(background = R.drawable.dashboard)

        // isRefreshing is always false, so a pull only calls OpenDashboardAction with the
        // navController and the indicator never stays shown.
        SwipeRefresh(
            state = rememberSwipeRefreshState(isRefreshing = false),
            onRefresh = OpenDashboardAction(navController = navController),
            content = {
                DashboardContent(
                    state,
                    dashboardViewModel,
                    navController,
                    rewardsViewModel,
                    dashboardState,
                    manager,
                    activeSourceState,
                    rewardsState,
                    dashboardLeaderBoardViewModel,
                    activity,
                    inviteCampaignsViewState,
                    dashboardLeaderState
                )
            }
        )

        // This is declared after the content, so the error banner is drawn on top of it, 75dp
        // above the bottom edge.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = dp_75),
            contentAlignment = Alignment.BottomCenter
        ) {
            // If both states carry an error, only the rewards error is shown, because the elvis
            // operator picks it first.
            ErrorFeedback(rewardsState.value.errorMessage ?: dashboardLeaderState.value.errorMessage)
        }

        // Keyed on Unit, so this runs once when it enters composition and not on recomposition.
        LaunchedEffect(key1 = Unit) {
            state.scrollToTop()
        }

        // checkLeaderboardJoin is called on the State wrapper and runs again only when
        // leaderboardId changes.
        LaunchedEffect(key1 = dashboardLeaderState.value.leaderboardId) {
            dashboardLeaderState.checkLeaderboardJoin(
                dashboardViewModel = dashboardLeaderBoardViewModel,
                navController = navController
            )
        }
    }
}

/**
 * Draws a decorative image with no content description. It is scaled to the full width and pinned
 * to the top, so any extra height is cut off at the bottom.
 */
@Composable
private fun BackgroundImage(background: Int) {
    Image(
        painter = painterResource(id = background),
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
        alignment = Alignment.TopCenter,
        contentScale = ContentScale.FillWidth,
    )
}
