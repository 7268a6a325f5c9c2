/*
 * Shows a swipeable set of leaderboard result cards with Share and Done buttons below them. The
 * screen gets its view model from Koin, built from the leaderboard figures passed in, and reads
 * that model's uiState. The list of view types in uiState sets the page count, and the type at
 * each index picks the card layout. Each card receives the page index and
 * model::updateSnapshotViewRect. When Share is tapped, the model receives the host activity and
 * the page currently shown. Back and Done go straight to the model's handlers, and onScreenStarted
 * runs on every lifecycle start.
 */
package com.selnetor.feature_leaderboard.ui.share_results

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.rememberPagerState
import com.selnetor.core_localization.R
import com.selnetor.core_utils.compose.buttons.FramedButton
import com.selnetor.core_utils.compose.buttons.GradientButtonWithContent
import com.selnetor.core_utils.compose.other.OnLifecycleStartEvent
import com.selnetor.core_utils.compose.other.Toolbar
import com.selnetor.core_utils.compose.other.getActivity
import com.selnetor.core_utils.compose.preview_utils.PreviewWithSelnetorLocales
import com.selnetor.core_utils.compose.theme.LightVioletBackgroundBox
import com.selnetor.core_utils.compose.theme.blueDark
import com.selnetor.core_utils.compose.theme.gradientHorizontalPurpleToPurple
import com.selnetor.core_utils.compose.theme.lightGrey
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_32
import com.selnetor.core_utils.compose.utils.dp_40
import com.selnetor.core_utils.compose.utils.dp_50
import com.selnetor.core_utils.compose.utils.dp_4
import com.selnetor.core_utils.compose.utils.dp_8
import com.selnetor.feature_leaderboard.data.previewLeaderboardShareResultsViewModel
import com.selnetor.feature_leaderboard.data.state.ShareResultsViewType
import com.selnetor.feature_leaderboard.viewmodels.LeaderboardShareResultsViewModel
import java.util.Locale
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The Koin default runs only when the caller passes no model. parametersOf is positional, so its
 * order must match the view model's definition. Note that userName comes last there, even though
 * it is the first parameter of this function.
 */
@Composable
fun LeaderboardShareResultsScreen(
    userName: String,
    leaderboardName: String,
    avatarUrl: String?,
    rank: Int,
    totalSteps: Int,
    participantRankings: List<String>,
    startDate: String?,
    endDate: String?,
    memberCount: Int?,
    lengthInDays: Int,
    model: LeaderboardShareResultsViewModel = koinViewModel(
        parameters = {
            parametersOf(
                leaderboardName,
                avatarUrl,
                rank,
                totalSteps,
                participantRankings,
                startDate,
                endDate,
                memberCount,
                lengthInDays,
                userName
            )
        }
    )
) {
    // The pager state survives recomposition. Its currentPage is read later, when the share click
    // happens.
    val pagerState = rememberPagerState()
    // The same snapshot supplies the page count and the data for each page. The pager's count and
    // its indexing into viewTypes therefore agree only while viewTypes stays unchanged within a
    // composition.
    val uiState = model.uiState.value
    val activity = getActivity()

    // This runs again each time the lifecycle returns to started, so coming back to the screen
    // calls onScreenStarted again.
    OnLifecycleStartEvent { model.onScreenStarted() }

    LightVioletBackgroundBox {
        Column(
            Modifier
                .statusBarsPadding()
                .fillMaxSize()
                .padding(horizontal = dp_16)
                .padding(top = dp_16)
        ) {
            // Locale.ROOT keeps the uppercased title from changing with the device locale, for
            // example the Turkish dotted i.
            Toolbar(
                title = stringResource(id = R.string.shop_in_offer_share).uppercase(Locale.ROOT),
                onClick = model::onBackButtonClicked
            )

            // Each of the three fractional spacers asks for 5% of the column's incoming maximum
            // height. This keeps the gaps proportional to the screen.
            Spacer(modifier = Modifier.fillMaxHeight(0.05f))

            // weight(1f) gives the pager whatever height is left after the fixed-size parts. With
            // 50dp of horizontal content padding, the neighbouring cards show at the edges. If
            // viewTypes is empty, there are zero pages.
            HorizontalPager(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                count = uiState.viewTypes.size,
                state = pagerState,
                itemSpacing = dp_32,
                contentPadding = PaddingValues(horizontal = dp_50),
            ) { index ->
                when (val viewType = uiState.viewTypes[index]) {
                    is ShareResultsViewType.ShareResultsViewTypeA -> {
                        // The page index is passed along with the rect callback so the model can
                        // tell which card a rectangle belongs to.
                        LeaderboardShareResultsTypeAView(
                            page = index,
                            leaderboardName = uiState.leaderboardName,
                            lengthInDays = uiState.lengthInDays,
                            data = viewType,
                            updateSnapshotViewRect = model::updateSnapshotViewRect
                        )
                    }
                    is ShareResultsViewType.ShareResultsViewTypeB -> {
                        LeaderboardShareResultsTypeBView(
                            page = index,
                            leaderboardName = uiState.leaderboardName,
                            lengthInDays = uiState.lengthInDays,
                            data = viewType,
                            updateSnapshotViewRect = model::updateSnapshotViewRect
                        )
                    }
                }
            }

            Spacer(modifier = Modifier.fillMaxHeight(0.05f))

            // The indicator follows the same pagerState, so its active dot always matches the
            // visible page.
            HorizontalPagerIndicator(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                pagerState = pagerState,
                activeColor = blueDark,
                inactiveColor = lightGrey,
                spacing = dp_4,
                indicatorHeight = dp_8,
                indicatorWidth = dp_8,
            )

            Spacer(modifier = Modifier.fillMaxHeight(0.05f))

            // currentPage is read inside the lambda, so it takes the page on screen at tap time,
            // not the page shown at composition.
            ActionButtons(
                onShareButtonClicked = { model.onShareButtonClicked(activity, pagerState.currentPage) },
                onDoneClicked = model::onDoneButtonClicked
            )

            Spacer(modifier = Modifier.height(dp_40))
        }
    }
}

/**
 * The buttons are emitted straight into the caller's Column, so they stack vertically under the
 * pager indicator.
 */
@Composable
private fun ActionButtons(
    onShareButtonClicked: () -> Unit,
    onDoneClicked: () -> Unit
) {
    // The button content (share icon and label) is the shared singleton lambda.
    GradientButtonWithContent(
        Modifier.fillMaxWidth(),
        onClick = onShareButtonClicked,
        gradient = gradientHorizontalPurpleToPurple,
        content = `ComposableSingletons$LeaderboardShareResultsScreenKt`.`lambda-1`
    )

    // This fixed 16dp gap separates the two buttons, unlike the proportional spacers above.
    Spacer(modifier = Modifier.height(dp_16))

    FramedButton(
        Modifier.fillMaxWidth(),
        text = stringResource(id = R.string.leaderboard_button_done).uppercase(Locale.ROOT),
        onClick = onDoneClicked
    )
}

/**
 * The preview passes a ready-made model, so the Koin default and its parameters are never
 * evaluated here.
 */
@Composable
@PreviewWithSelnetorLocales
fun LeaderboardShareResultsScreen_Preview() {
    LeaderboardShareResultsScreen(
        userName = "",
        leaderboardName = "",
        avatarUrl = null,
        rank = 0,
        totalSteps = 0,
        participantRankings = emptyList(),
        startDate = "",
        endDate = "",
        memberCount = 0,
        lengthInDays = 7,
        model = previewLeaderboardShareResultsViewModel
    )
}
