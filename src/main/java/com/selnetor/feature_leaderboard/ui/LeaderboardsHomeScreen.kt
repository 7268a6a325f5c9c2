/*
 * Renders the leaderboards home screen in Compose, driven by the uiState of
 * LeaderboardsHomeViewModel. The entry composable forwards create and start lifecycle events to
 * the view model. It then layers a loading spinner over the scrollable content and places an error
 * feedback box near the bottom. The content composable reads the same state again and wraps a
 * vertical column in SwipeRefresh. Every click, refresh and selection goes back to the view model
 * through method references, and each leaderboard section switches between its items and an empty
 * placeholder depending on whether its list is empty.
 */
package com.selnetor.feature_leaderboard.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.selnetor.core_localization.R.string as LString
import com.selnetor.core_utils.compose.buttons.GradientButton
import com.selnetor.core_utils.compose.other.ErrorFeedback
import com.selnetor.core_utils.compose.other.ErrorFeedbackBox
import com.selnetor.core_utils.compose.other.OnLifecycleCreateEvent
import com.selnetor.core_utils.compose.other.OnLifecycleStartEvent
import com.selnetor.core_utils.compose.other.OverlayWithSpinnerOrContent
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.LightVioletBackgroundBox
import com.selnetor.core_utils.compose.theme.blueDark
import com.selnetor.core_utils.compose.theme.bgColor3
import com.selnetor.core_utils.compose.theme.gradientHorizontalPurpleToPurple
import com.selnetor.core_utils.compose.theme.excludeFontPadding
import com.selnetor.core_utils.compose.theme.title1
import com.selnetor.core_utils.compose.theme.title1PurpleLight
import com.selnetor.core_utils.compose.theme.title3PurpleLight
import com.selnetor.core_utils.compose.theme.titleStyle
import com.selnetor.core_utils.compose.theme.typography
import com.selnetor.core_utils.compose.utils.dp_100
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_24
import com.selnetor.core_utils.compose.utils.dp_32
import com.selnetor.core_utils.compose.utils.dp_38
import com.selnetor.core_utils.compose.utils.dp_4
import com.selnetor.core_utils.compose.utils.dp_50
import com.selnetor.core_utils.compose.utils.dp_70
import com.selnetor.core_utils.compose.utils.dp_8
import com.selnetor.core_utils.compose.utils.dp_96
import com.selnetor.core_utils.compose.utils.isLowResolutionDevice
import com.selnetor.feature_leaderboard.R as FeatureRes
import com.selnetor.feature_leaderboard.data.previewLeaderboardsHomeViewModel
import com.selnetor.feature_leaderboard.data.state.ActiveLeaderboardUiState
import com.selnetor.feature_leaderboard.data.state.CompletedLeaderboardUiState
import com.selnetor.feature_leaderboard.data.state.LeaderboardsHomeUiState
import com.selnetor.feature_leaderboard.ui.components.ActiveLeaderboardCard
import com.selnetor.feature_leaderboard.ui.components.CompletedLeaderboardItem
import com.selnetor.feature_leaderboard.ui.components.CreateLeaderboardCard
import com.selnetor.feature_leaderboard.viewmodels.LeaderboardsHomeViewModel
import org.koin.androidx.compose.koinViewModel

@Composable
fun LeaderboardsHomeScreen(viewModel: LeaderboardsHomeViewModel = koinViewModel()) {
    // Creation and start are forwarded through separate hooks, so the view model receives distinct
    // onScreenCreated and onScreenStarted calls.
    OnLifecycleCreateEvent { viewModel.onScreenCreated() }
    OnLifecycleStartEvent { viewModel.onScreenStarted() }

    // Delegating with by reads the value of the uiState State object, so this composable
    // recomposes whenever the view model publishes a new state.
    val state by viewModel.uiState

    LightVioletBackgroundBox {

        // The spinner is drawn over the content, and the content itself is passed in with
        // preventFromClicks set to true.
        OverlayWithSpinnerOrContent(state.isLoading, size = dp_50, preventFromClicks = true) {
            // The content gets the whole view model rather than the state snapshot, and reads
            // uiState itself so it can bind callbacks as method references.
            LeaderboardsHomeScreenContent(viewModel)
        }

        // Bottom padding of dp_70 lifts the bottom-aligned error message off the lower edge of the
        // screen.
        ErrorFeedbackBox(
            modifier = Modifier.padding(bottom = dp_70),
            contentAlignment = Alignment.BottomCenter
        ) {
            LeaderboardsHomeScreenFeedback(state)
        }

    }
}

/**
 * Shows the state's error message, if any.
 */
@Composable
private fun LeaderboardsHomeScreenFeedback(state: LeaderboardsHomeUiState) {
    // Renders the single errorMessage field of the state; all error display for the screen goes
    // through this one call.
    ErrorFeedback(state.errorMessage)
}

@Composable
internal fun LeaderboardsHomeScreenContent(model: LeaderboardsHomeViewModel) {
    val state by model.uiState
    // The accompanist state is remembered across recompositions but has its isRefreshing
    // overwritten on each call, so the pull indicator stays visible until the view model sets
    // isRefreshing back to false.
    val refreshState = rememberSwipeRefreshState(isRefreshing = state.isRefreshing)

    SwipeRefresh(state = refreshState, onRefresh = model::refreshData) {
        // verticalScroll gives SwipeRefresh a scrollable child to detect the pull gesture. The
        // paddings come after the scroll modifier, so they scroll with the content, and the large
        // bottom padding lets the last items scroll up out of the bottom area.
        Column(
            modifier = Modifier
                .statusBarsPadding()
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = dp_16)
                .padding(top = dp_16, bottom = dp_96)
        ) {
            Toolbar(onInfoClicked = model::onInfoButtonClicked)
            Spacer(modifier = Modifier.height(dp_32))

            // The challenge card and its trailing spacer sit inside the same condition, so hiding
            // the card leaves no extra gap above the active section.
            if (state.isAbleToCreateLeaderboard) {
                // This is the same handler the empty active section passes to its create card, so
                // both entry points start creation the same way.
                ChallengeYourFriendsCard(onClicked = model::onCreateLeaderboardButtonClicked)
                Spacer(modifier = Modifier.height(dp_32))
            }

            ActiveLeaderboardsSection(
                activeLeaderboards = state.activeLeaderboards,
                onSeeAllClicked = model::onSeeAllActiveLeaderboardsClicked,
                onCreateClicked = model::onCreateLeaderboardButtonClicked,
                onItemClicked = model::onActiveLeaderboardSelected
            )
            Spacer(modifier = Modifier.height(dp_38))

            CompletedLeaderboardsSection(
                completedLeaderboards = state.completedLeaderboards,
                onSeeAllClicked = model::onSeeAllCompletedLeaderboardsClicked,
                onItemClicked = model::onCompletedLeaderboardSelected
            )

        }
    }
}

@Composable
private fun Toolbar(onInfoClicked: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            text = stringResource(LString.leaderboards_title),
            style = typography.titleStyle,
        )

        IconButton(onClick = { onInfoClicked() }) {
            InfoIcon()
        }
    }
}

@Composable
private fun ChallengeYourFriendsCard(onClicked: () -> Unit) {
    // The background gets the same rounded shape as the clip, so corners match. There is only
    // start padding, which lets the trophy image run to the right edge.
    Box(
        modifier = Modifier
            .background(bgColor3, RoundedCornerShape(dp_8))
            .clip(RoundedCornerShape(dp_8))
            .padding(vertical = dp_16)
            .padding(start = dp_16)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the text column all width left after the fixed dp_100 image, so
            // long text wraps or truncates instead of pushing the image out.
            Column(Modifier.weight(1f)) {
                Title()
                Spacer(modifier = Modifier.height(dp_8))

                Subtitle()
                Spacer(modifier = Modifier.height(dp_24))

                CreateLeaderboardButton(onClicked)
            }

            // With ContentScale.FillWidth the trophy is scaled to exactly dp_100 wide and its
            // height follows the drawable's aspect ratio.
            Image(
                modifier = Modifier.width(dp_100),
                painter = painterResource(FeatureRes.drawable.ic_trophy),
                contentScale = ContentScale.FillWidth,
                contentDescription = null,
            )
        }
    }
}

@Composable
private fun Title() {
    // maxLines = 1 keeps the title on a single line, and excludeFontPadding trims the font's extra
    // vertical padding so the spacing below matches the dp values.
    Text(
        text = stringResource(LString.leaderboard_challenge_title),
        maxLines = 1,
        style = typography.title1
            .excludeFontPadding()
            .copy(color = blueDark, fontWeight = FontWeight.SemiBold),
    )
}

@Composable
private fun Subtitle() {
    val subtitle = stringResource(LString.leaderboard_challenge_subtitle)
    // Low-resolution devices show the subtitle without its line breaks
    Text(
        text = if (LocalDensity.current.isLowResolutionDevice()) subtitle.replace("\n", "") else subtitle,
        style = typography.title1.excludeFontPadding()
    )
}

@Composable
private fun CreateLeaderboardButton(onClicked: () -> Unit) {
    GradientButton(
        modifier = Modifier.padding(dp_8),
        text = stringResource(LString.leaderboard_create),
        gradient = gradientHorizontalPurpleToPurple,
        onClick = onClicked,
    )
}

@Composable
private fun ActiveLeaderboardsSection(
    activeLeaderboards: List<ActiveLeaderboardUiState>,
    onSeeAllClicked: () -> Unit,
    onCreateClicked: () -> Unit,
    onItemClicked: (id: String) -> Unit
) {
    Column {

        SectionTitle(
            title = stringResource(LString.leaderboard_active),
            onClicked = onSeeAllClicked
        )
        Spacer(modifier = Modifier.height(dp_16))

        // An empty active list shows a create card in place of the row, but the section title with
        // its see-all link is still shown.
        if (activeLeaderboards.isEmpty()) {

            CreateLeaderboardCard(onCreateClicked)

        } else {
            // A horizontal LazyRow can sit inside the vertically scrolling column because the two
            // scroll on different axes.
            LazyRow(
                horizontalArrangement = Arrangement.spacedBy(dp_16)
            ) {
                items(activeLeaderboards) {
                    // Each card receives the shared onItemClicked callback, which is called with
                    // the leaderboard's String id.
                    ActiveLeaderboardCard(it, onItemClicked)
                }
            }
        }
    }
}

@Composable
private fun CompletedLeaderboardsSection(
    completedLeaderboards: List<CompletedLeaderboardUiState>,
    onSeeAllClicked: () -> Unit,
    onItemClicked: (id: String) -> Unit) {

    Column {

        SectionTitle(
            title = stringResource(LString.leaderboard_completed),
            onClicked = onSeeAllClicked
        )
        Spacer(modifier = Modifier.height(dp_16))

        // An empty completed list shows only a text message, with no create action, unlike the
        // active section.
        if (completedLeaderboards.isEmpty()) {

            Text(
                text = stringResource(LString.leaderboard_no_completed),
                style = typography.title1PurpleLight.excludeFontPadding()
            )

        } else {
            // Inside verticalScroll, a LazyColumn would get unbounded height and fail at layout,
            // so completed items are composed eagerly in a plain Column, all of them at once.
            Column(
                verticalArrangement = Arrangement.spacedBy(dp_16)
            ) {
                completedLeaderboards.forEach {
                    CompletedLeaderboardItem(it, onItemClicked)
                }
            }
        }
    }
}

@Composable
private fun SectionTitle(title: String, onClicked: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            text = title,
            style = typography.title1.excludeFontPadding(),
        )

        // The clickable modifier is on the inner row, so both the see-all text and the arrow
        // trigger onClicked, while the section title on the left does not.
        Row(modifier = Modifier.clickable(onClick = { onClicked() }), verticalAlignment = Alignment.CenterVertically) {

            Text(
                text = stringResource(LString.leaderboard_see_all),
                style = typography.title3PurpleLight.excludeFontPadding()
            )
            Spacer(modifier = Modifier.width(dp_4))

            Image(
                painter = painterResource(FeatureRes.drawable.ic_arrow_right),
                contentDescription = null,
            )
        }
    }
}

@PreviewDefault
@Composable
private fun LeaderboardsHomeScreen_Preview() {
    // Passing the preview view model bypasses the koinViewModel default, so the preview renders
    // without dependency injection.
    LeaderboardsHomeScreen(previewLeaderboardsHomeViewModel)
}
