/*
 * Builds the rewards card: a header with a daily progress counter, a first row of up to four daily
 * rewards, and an expandable area with the remaining dailies and the social rewards in rows of
 * four. The public RewardsView reads view-model state and sets up the click handling: partner-app
 * campaign clicks either claim or open the campaign screen, and all other clicks go to the view
 * model with the current activity. The private RewardsView adds a shared two-second click gate,
 * sends social Google rewards to Google sign-in, and lays out the card. RewardsRow places items
 * evenly and fills short rows with empty boxes.
 */
package com.selnetor.feature_rewards.presentation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.selnetor.core_analytics_repository.data.PartnerAppButtonTapped
import com.selnetor.core_analytics_repository.data.PartnerAppDetailScreenViewed
import com.selnetor.core_apollo.data.AttachAccounts
import com.selnetor.core_apollo.data.reward.ActivePartnerAppCampaign
import com.selnetor.core_localization.R
import com.selnetor.core_navigation.directions.DashboardDirections
import com.selnetor.core_utils.compose.other.Spinner
import com.selnetor.core_utils.compose.other.getActivity
import com.selnetor.core_utils.compose.other.rememberLambda
import com.selnetor.core_utils.compose.theme.bgColor1
import com.selnetor.core_utils.compose.theme.leaderboardCardShadow
import com.selnetor.core_utils.compose.theme.purpleLight
import com.selnetor.core_utils.compose.theme.regular16
import com.selnetor.core_utils.compose.theme.title1
import com.selnetor.core_utils.compose.theme.typography
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_20
import com.selnetor.core_utils.compose.utils.dp_24
import com.selnetor.core_utils.compose.utils.dp_36
import com.selnetor.core_utils.compose.utils.dp_4
import com.selnetor.core_utils.compose.utils.dp_46
import com.selnetor.core_utils.compose.utils.dp_56
import com.selnetor.core_utils.compose.utils.dp_60
import com.selnetor.core_utils.compose.utils.dp_64
import com.selnetor.core_utils.compose.utils.dp_8
import com.selnetor.core_utils.compose.utils.dp_83
import com.selnetor.feature_google_auth.compose_utils.getLauncherForGoogleSignIn
import com.selnetor.feature_rewards.data.RewardType
import com.selnetor.feature_rewards.domain.RewardCardsUiState
import com.selnetor.feature_rewards.domain.RewardState
import com.selnetor.feature_rewards.domain.RewardsScreenState
import com.selnetor.feature_rewards.domain.RewardsViewModel
import kotlin.math.abs

/**
 * Connects the view model to the stateless layout below. A click does nothing when getActivity()
 * returns null, because both view-model handlers need the activity.
 */
@Composable
fun RewardsView(navController: NavController, viewModel: RewardsViewModel) {
    val rewardsState = viewModel.rewardCardsState.value
    // Collected as Compose state, so each new value recomposes the screen and rebuilds the click
    // lambdas with that value.
    val state by viewModel.state.collectAsState()
    val activity = getActivity()
    // Takes the wider RewardType, so it can be passed where an IconRewardType handler is expected.
    val handleEvent: (RewardType) -> Unit = { iconType: RewardType ->
        activity?.let { viewModel.handleRewardEvent(it, iconType) }
    }
    // Partner-app campaign items get special handling only while the campaign is Available. In
    // every other case, including a campaign item whose state is not Available, the click goes to
    // handleRewardEvent.
    val onRewardClick: (RewardType.IconRewardType) -> Unit = { item: RewardType.IconRewardType ->
        if (item is RewardType.IconRewardType.ParntersAppCampaignReward && state.activePartnerAppReward is ActivePartnerAppCampaign.Available) {
            // The cast is checked by the condition above, so it cannot fail here.
            val reward = state.activePartnerAppReward as ActivePartnerAppCampaign.Available
            state.activePartnerAppReward?.let {
                // A claimed campaign only reports the claim to the view model. An unclaimed one
                // opens the campaign detail screen, passing remainingDownloads as xPoints.
                if (reward.isClaimed) {
                    viewModel.onPartnerAppRewardClaimed()
                } else {
                    navController.navigate(
                        DashboardDirections.partnersAppCampaign(
                            imageUrl = reward.imageUrl,
                            title = reward.title,
                            description = reward.description,
                            xPoints = reward.remainingDownloads,
                            btnLink = reward.deepLink
                        )
                    )
                }
                // Both events are logged on either branch, after the claim or the navigation. The
                // tap event records whether the reward was already claimed.
                viewModel.logAnalyticsEvent(PartnerAppDetailScreenViewed)
                viewModel.logAnalyticsEvent(PartnerAppButtonTapped(reward.isClaimed))
            }
        } else {
            // Any reward other than an available partner campaign is handed on unchanged.
            activity?.let {
                viewModel.handleRewardEvent(it, item)
            }
        }
    }
    // The arrow callback is remembered per view model, so the same function reference is passed on
    // each recomposition.
    RewardsView(
        rewardsState = rewardsState,
        screenState = state,
        onRewardClick = onRewardClick,
        attachAccountsController = viewModel,
        handleRewardEvent = handleEvent,
        upAndDownArrowClicked = remember(viewModel) { viewModel::upAndDownArrowClicked }
    )
}

/**
 * Input value passed to the Google sign-in launcher whenever a social Google reward is not
 * NotAvailable.
 */
private const val GOOGLE_AUTH_RESULT_INPUT = 42

/**
 * Stateless layout. All clicks from daily rows and social rows pass through one shared time gate
 * before reaching the callbacks.
 */
@Composable
private fun RewardsView(
    rewardsState: RewardCardsUiState,
    screenState: RewardsScreenState,
    onRewardClick: (rewardType: RewardType.IconRewardType) -> Unit,
    attachAccountsController: AttachAccounts,
    handleRewardEvent: (rewardType: RewardType.IconRewardType) -> Unit,
    upAndDownArrowClicked: () -> Unit,
) {
    val context = LocalContext.current
    // A successful sign-in attaches the Google account with the returned ids. The completion
    // callback is empty, so no result is handled here.
    val googleSignInLauncher = getLauncherForGoogleSignIn { id, rawId ->
        attachAccountsController.attachGoogle(context, id, rawId) {}
    }

    // Animates the arrow between 0 and 180 degrees, so it points the other way while the rewards
    // are expanded.
    val rotateState = animateFloatAsState(
        targetValue = if (screenState.isRewardsExpanded) 180f else 0f
    )


    // One timestamp shared by every gated handler, so a daily click also blocks a social click for
    // the next two seconds. It starts at 0, so the first click always passes.
    var lastRewardsClickTime by remember { mutableStateOf(0L) }

    // Runs the block only if more than 2 seconds passed since the last accepted click
    val checkCanPerformClick = rememberLambda { block: () -> Unit ->
        val clickTime = System.currentTimeMillis()
        // abs also rejects clicks when the clock has moved back by under two seconds. With the
        // last click at 10000 ms, a click at 11500 is dropped and a click at 12001 runs.
        if (abs(clickTime - lastRewardsClickTime) > 2000) {
            block()
            // Updated only for accepted clicks, so dropped clicks do not extend the waiting
            // period.
            lastRewardsClickTime = clickTime
        }
    }


    // Gated wrapper around handleRewardEvent, used only for Google rewards whose state is
    // NotAvailable.
    val localHandleRewardEvent = rememberLambda(remember(checkCanPerformClick, handleRewardEvent) {
        { item: RewardType.IconRewardType.IconVideoRewardType ->
            checkCanPerformClick {
                handleRewardEvent.invoke(item)
            }
        }
    })
    // Gated wrapper around onRewardClick. Daily rows use it directly, and social rows fall back to
    // it for everything except Google rewards.
    val localOnDailyBonus = rememberLambda(remember(checkCanPerformClick, onRewardClick) {
        { item: RewardType.IconRewardType ->
            checkCanPerformClick {
                onRewardClick.invoke(item)
            }
        }
    })
    // Click handler for social rows only.
    val defaultOnRewardsTypeClick = rememberLambda { item: RewardType.IconRewardType ->
        when (item) {
            is RewardType.IconRewardType.IconVideoRewardType.GoogleReward -> {
                // A NotAvailable Google reward goes to the reward handler through the gate. Any
                // other state starts Google sign-in without passing the gate.
                if (item.rewardState.value is RewardState.NotAvailable) {
                    localHandleRewardEvent.invoke(item)
                } else {
                    googleSignInLauncher.launch(GOOGLE_AUTH_RESULT_INPUT)
                }
            }

            else -> {
                localOnDailyBonus.invoke(item)
            }
        }
    }
    val shape = RoundedCornerShape(dp_8)
    // The shadow repeats the card's 8 dp corner radius, so it follows the rounded shape.
    Card(
        modifier = Modifier
            .wrapContentSize()
            .fillMaxWidth()
            .padding(horizontal = dp_16)
            .shadow(dp_20, RoundedCornerShape(dp_8), spotColor = leaderboardCardShadow, ambientColor = leaderboardCardShadow),
        shape = shape,
        backgroundColor = bgColor1
    ) {
        Column(
            modifier = Modifier.padding(horizontal = dp_16)
        ) {
            Text(
                text = stringResource(id = R.string.dashboard_title_head1),
                modifier = Modifier.padding(top = dp_24),
                fontWeight = FontWeight.SemiBold,
                style = typography.title1
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(id = R.string.dashboard_title_sub1),
                    modifier = Modifier.padding(top = dp_4),
                    style = typography.regular16
                )
                // A small spinner stands in for the counter while rewards are loading.
                if (rewardsState.isLoading) {
                    Spinner(
                        modifier = Modifier.size(dp_36),
                        strokeWidth = 8f
                    )
                } else {
                    // Fills the progress string with the first and second values of
                    // dailyRewardsCounter.
                    Text(
                        text = stringResource(
                            id = R.string.onboarding_progression,
                            rewardsState.dailyRewardsCounter.first,
                            rewardsState.dailyRewardsCounter.second
                        ),
                        modifier = Modifier.padding(top = dp_4),
                        style = typography.regular16
                    )
                }
            }
            // The fixed spacers around the loader keep the card about as tall as a rewards row
            // while data loads.
            if (rewardsState.isLoading) {
                Spacer(modifier = Modifier.height(dp_56))
                Spinner(
                    modifier = Modifier
                        .size(dp_46)
                        .align(Alignment.CenterHorizontally)
                )
                Spacer(modifier = Modifier.height(dp_60))
            } else {
                // An empty rewardsDailyAndSocial list shows the all-bonuses-claimed message
                // instead of any rows or arrow.
                if (rewardsState.rewardsDailyAndSocial.isNotEmpty()) {
                    if (rewardsState.rewardsDaily.isNotEmpty()) {
                        // Always visible: the first four dailies, or all of them when there are
                        // fewer. The rest appear only when expanded.
                        RewardsRow(
                            rewardsState.rewardsDaily.subList(
                                0,
                                if (rewardsState.rewardsDaily.size > 4) {
                                    4
                                } else {
                                    rewardsState.rewardsDaily.size
                                }
                            ), modifier = Modifier.padding(top = dp_16), onClick = localOnDailyBonus
                        )
                    }

                    // Dailies beyond the first four, then social rewards, shown only while
                    // isRewardsExpanded is true.
                    AnimatedVisibility(visible = screenState.isRewardsExpanded) {
                        Column(modifier = Modifier.wrapContentHeight()) {
                            val dailies = rewardsState.rewardsDaily.size
                            // Counts the extra rows of four after the first row. With 10 dailies,
                            // ceil(6 / 4.0) = 2 rows. With 4 or fewer dailies the result is 0 or
                            // negative, so the loop below does not run.
                            val rows = Math.ceil((dailies - 4) / 4.0).toInt()
                            for (i in 1..rows) {
                                // Caps the row end at the list size. With 10 dailies, i = 1 takes
                                // indices 4 to 8 and i = 2 takes 8 to 10.
                                val to = if ((i + 1) * 4 > rewardsState.rewardsDaily.size) {
                                    rewardsState.rewardsDaily.size
                                } else {
                                    (i + 1) * 4
                                }
                                val subListDaily = rewardsState.rewardsDaily.subList(i * 4, to)
                                RewardsRow(subListDaily, Modifier.padding(vertical = dp_16), onClick = localOnDailyBonus)
                            }
                            if (rewardsState.rewardsSocial.isNotEmpty()) {
                                // Because the loop below starts at 0, this gives ceil(size / 4)
                                // rows in total. With 6 socials, ceil(0.5) = 1, giving rows 0–4
                                // and 4–6. With 1 to 4 socials the result is 0, giving a single
                                // row.
                                val socialRows = Math.ceil((rewardsState.rewardsSocial.size - 4) / 4.0).toInt()
                                Text(
                                    text = stringResource(id = R.string.dashboard_title_sub2),
                                    style = typography.regular16
                                )
                                // Social rows start at index 0, unlike the daily rows, because no
                                // social reward is shown above the fold.
                                for (i in 0..socialRows) {
                                    val to =
                                        if ((i + 1) * 4 > rewardsState.rewardsSocial.size) {
                                            rewardsState.rewardsSocial.size
                                        } else {
                                            (i + 1) * 4
                                        }
                                    val subListSocial =
                                        rewardsState.rewardsSocial.subList(i * 4, to)
                                    // Social rows use defaultOnRewardsTypeClick, so Google rewards
                                    // can start sign-in instead of the plain reward click.
                                    RewardsRow(
                                        subListSocial,
                                        Modifier.padding(top = dp_16),
                                        onClick = defaultOnRewardsTypeClick
                                    )
                                }
                            }
                        }
                    }

                    // The arrow appears when dailies and socials together exceed four or when there
                    // are social rewards. Otherwise a spacer keeps the bottom padding.
                    if (rewardsState.rewardsDailyAndSocial.size > 4 || rewardsState.rewardsSocial.isNotEmpty()) {
                        IconButton(
                            onClick = upAndDownArrowClicked,
                            modifier = Modifier.align(Alignment.CenterHorizontally)
                        ) {
                            // The rotation comes from rotateState, so the same icon points down
                            // when collapsed and up when expanded.
                            Icon(
                                painter = painterResource(id = com.selnetor.core_utils.R.drawable.ic_rewards_arrow),
                                contentDescription = null,
                                modifier = Modifier.rotate(rotateState.value),
                                tint = purpleLight
                            )
                        }
                    } else {
                        Spacer(modifier = Modifier.height(dp_16))
                    }
                } else {
                    // All-claimed state, with spacers for the top and bottom padding.
                    Spacer(modifier = Modifier.height(dp_16))
                    Text(
                        text = stringResource(id = R.string.dashboard_rewards_claimed_all_bonuses),
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        style = typography.title1
                    )
                    Spacer(modifier = Modifier.height(dp_24))
                }
            }
        }
    }
}

/**
 * Lays out the given items in one full-width row and passes each one the row's measured size.
 * Placeholders keep a short row spaced like a full one.
 */
@Composable
fun RewardsRow(
    items: List<RewardType.IconRewardType>,
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween,
    itemsInRow: Int = 4,
    onClick: (item: RewardType.IconRewardType) -> Unit
) {
    // Starts at IntSize.Zero, so the first composition gives the items a zero size. Once the row
    // is measured, the new size recomposes them with the real width and height.
    val rewardLayoutSize = remember { mutableStateOf(IntSize.Zero) }
    Row(
        modifier = modifier
            .fillMaxWidth()
            .onSizeChanged { size -> rewardLayoutSize.value = size },
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = Alignment.Top
    ) {
        for (item in items) {
            // Every item is drawn, even when there are more than itemsInRow. The row is not
            // wrapped.
            RewardManager(item, onClick, rewardLayoutSize.value)
        }
        // With 2 items and itemsInRow 4, two empty boxes are added, so SpaceBetween puts the real
        // items in the same columns as a full row.
        if (items.size < itemsInRow) {
            val emptySpaceRewards = itemsInRow - items.size
            for (i in 0 until emptySpaceRewards) {
                // Each placeholder is 64 dp high and 83 dp wide.
                Box(modifier = Modifier.height(dp_64).width(dp_83))
            }
        }
    }
}
