/*
 * Builds the dashboard's single scrolling screen as a column of sections stacked top to bottom:
 * step-source and no-steps notices, a streak indicator, the pedometer, a 2.5k-steps reward card,
 * the rewards list, an optional invite-friends button and a store banner. Each section reads its
 * data from one of the passed `State` objects through `.value`, so the composable recomposes when
 * any of them changes. Click handlers are built here from the same view models, navigation
 * controller and pop-up manager, so every section acts on shared instances rather than its own.
 */
package com.selnetor.feature_dashboard.presentation

import android.app.Activity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavController

import com.selnetor.core_apollo.data.InviteCampaigns
import com.selnetor.core_navigation.domain.PopUpManager
import com.selnetor.core_step_sources.data.StepSourceEnum
import com.selnetor.core_utils.compose.streak_bonus.IndicatorStreakBonus
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_24
import com.selnetor.core_utils.compose.utils.dp_40
import com.selnetor.core_utils.compose.utils.dp_60
import com.selnetor.core_utils.compose.utils.dp_64
import com.selnetor.core_utils.compose.utils.dp_96
import com.selnetor.feature_dashboard.data.DashboardState
import com.selnetor.feature_dashboard.domain.DashboardViewModel
import com.selnetor.feature_dashboard.domain.PedometerViewModel
import com.selnetor.feature_dashboard.domain.StepsState
import com.selnetor.feature_dashboard.presentation.components.Banner
import com.selnetor.feature_dashboard.presentation.components.Pedometer
import com.selnetor.feature_dashboard.presentation.components.TwoAndHalfKRewardItemView
import com.selnetor.feature_invite_friends.presentation.InviteFriendsBigButton
import com.selnetor.feature_rewards.domain.RewardsScreenState
import com.selnetor.feature_rewards.domain.RewardsViewModel
import com.selnetor.feature_rewards.presentation.RewardsView

@Composable
internal fun DashboardContent(
    scrollState: ScrollState,
    pedometerViewModel: PedometerViewModel,
    navController: NavController,
    rewardsViewModel: RewardsViewModel,
    stepsState: State<StepsState>,
    popUpManager: PopUpManager,
    activeStepSource: State<StepSourceEnum?>,
    rewardsScreenState: State<RewardsScreenState>,
    dashboardViewModel: DashboardViewModel,
    activity: Activity?,
    inviteCampaignsStateFlow: State<InviteCampaigns?>,
    dashboardState: State<DashboardState>,
) {
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        // `statusBarsPadding` comes before `verticalScroll`, so the status-bar inset wraps the
        // scrolling area and stays fixed instead of scrolling away with the content.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Shown only while no active step source exists. Padding is applied before
            // `defaultMinSize`, so the 60 dp minimum height is measured inside the 16 dp margins.
            // After fading out, the section takes no space and the sections below move up.
            AnimatedVisibility(
                visible = !stepsState.value.activeStepSourceExists,
                modifier = Modifier
                    .padding(top = dp_16)
                    .padding(horizontal = dp_16)
                    .defaultMinSize(minHeight = dp_60),
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                ConnectStepSourceContent(navController)
            }


            // This condition is checked separately from the step-source notice above. Nothing in
            // this function keeps the two notices from showing at the same time.
            AnimatedVisibility(
                visible = stepsState.value.shouldShowErrorForNoSteps(),
                modifier = Modifier
                    .padding(top = dp_16)
                    .padding(horizontal = dp_16)
                    .defaultMinSize(minHeight = dp_60),
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                NoStepsContent(popUpManager, activeStepSource)
            }

            // The full-width box gives the streak indicator a row to align against; `CenterEnd`
            // places it at the trailing edge.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = dp_16)
                    .padding(horizontal = dp_16),
            ) {
                IndicatorStreakBonus(
                    currentStreak = rewardsScreenState.value.currentStreak,
                    modifier = Modifier
                        .align(Alignment.CenterEnd),
                    onClick = OpenProfileAction(navController, dashboardViewModel, rewardsScreenState)
                )
            }

            Spacer(modifier = Modifier.height(dp_24))

            // The pedometer takes its milestone index from the rewards state rather than from
            // `pedometerViewModel`, so it updates when that state changes.
            Pedometer(
                viewModel = pedometerViewModel,
                achievedRewardToClaimIndex = rewardsScreenState.value.achievedMilestoneIndex
            )

            Spacer(modifier = Modifier.height(dp_64))

            // `IntrinsicSize.Min` sets the row's height to the smallest height its children need.
            // When the reward below is null, the row has no children and takes no vertical space,
            // although its horizontal padding still applies.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min)
                    .padding(horizontal = dp_16),
                horizontalArrangement = Arrangement.spacedBy(dp_16),
                verticalAlignment = Alignment.Top
            ) {
                rewardsScreenState.value.twoAndHalfKStepsReward?.let {
                    // The points are read once, so the card's displayed value and the claim action
                    // are built from the same number.
                    val rewardPoints = it.rewardPoints
                    // `weight(1f)` lets the single card fill the row's width left after the 16 dp
                    // side padding.
                    TwoAndHalfKRewardItemView(
                        modifier = Modifier.weight(1f),
                        progress = it.progress,
                        title = it.title,
                        subtitle = it.subtitle,
                        stepsProgress = it.stepsProgress,
                        brandImageUrl = it.brandImageUrl,
                        reward = rewardPoints,
                        onClicked = ClaimRewardAction(
                            it,
                            activity,
                            popUpManager,
                            rewardPoints,
                            rewardsViewModel
                        ),
                        isLoading = it.isLoading,
                        readyForClaim = it.readyForClaim
                    )
                }
            }


            // With only a minimum set, the spacer keeps at least a 40 dp gap between the reward
            // row and the rewards list.
            Spacer(modifier = Modifier.heightIn(min = dp_40))

            RewardsView(
                navController = navController,
                viewModel = rewardsViewModel
            )

            // The spacer sits inside `let`, so when there is no campaign neither the gap nor the
            // button is added. The campaign itself supplies only the thumbnail; the point value
            // comes from the rewards state.
            inviteCampaignsStateFlow.value?.let { inviteFriendsBanner ->
                Spacer(modifier = Modifier.heightIn(min = dp_40))
                InviteFriendsBigButton(
                    pointValue = rewardsScreenState.value.userInvitePoint,
                    bannerUrl = inviteFriendsBanner.thumbnailUrl,
                    onClick = OpenInviteCampaignsAction(
                        navController,
                        rewardsScreenState
                    )
                )
            }


            Spacer(modifier = Modifier.height(dp_40))

            // The banner image comes from the dashboard state. The click action uses the dashboard
            // view model and the navigation controller.
            Banner(
                bannerImageUrl = dashboardState.value.storeBannerUrl,
                onClicked = OpenShopAction(dashboardViewModel, navController)
            )

            // Leaves 96 dp of empty space after the banner at the bottom of the scrollable
            // content.
            Spacer(modifier = Modifier.height(dp_96))
        }
    }
}
