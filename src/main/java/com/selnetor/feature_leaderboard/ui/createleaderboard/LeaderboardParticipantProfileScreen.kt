/*
 * Renders a leaderboard participant's profile screen in Jetpack Compose, drawing everything from
 * the view model's UI state: avatar, name and location, two leaderboard counters and a steps bar
 * chart. The profile request is sent from the lifecycle create hook, and the entry point is passed
 * to the view model from the start hook. Back presses and bar taps are handed straight to view
 * model methods. A loading overlay covers the content column, and an error feedback box is layered
 * over it at the bottom of the same background box.
 */
package com.selnetor.feature_leaderboard.ui.createleaderboard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.selnetor.core_localization.R
import com.selnetor.core_utils.compose.images.ProfileImageOrLetterWithCrossFadeAnimation
import com.selnetor.core_utils.compose.other.BarChart
import com.selnetor.core_utils.compose.other.ChartConfig
import com.selnetor.core_utils.compose.other.ChartData
import com.selnetor.core_utils.compose.other.ChartInfo
import com.selnetor.core_utils.compose.other.ErrorFeedback
import com.selnetor.core_utils.compose.other.ErrorFeedbackBox
import com.selnetor.core_utils.compose.other.OnLifecycleCreateEvent
import com.selnetor.core_utils.compose.other.OnLifecycleStartEvent
import com.selnetor.core_utils.compose.other.OverlayWithSpinnerOrContent
import com.selnetor.core_utils.compose.other.Toolbar
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.texts.IconStartText
import com.selnetor.core_utils.compose.theme.LightVioletBackgroundBox
import com.selnetor.core_utils.compose.theme.bgColor1
import com.selnetor.core_utils.compose.theme.excludeFontPadding
import com.selnetor.core_utils.compose.theme.title1Medium
import com.selnetor.core_utils.compose.theme.title1SemiBold
import com.selnetor.core_utils.compose.theme.title3
import com.selnetor.core_utils.compose.theme.title3PurpleLight
import com.selnetor.core_utils.compose.theme.typography
import com.selnetor.core_utils.compose.utils.dp_105
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_2
import com.selnetor.core_utils.compose.utils.dp_24
import com.selnetor.core_utils.compose.utils.dp_32
import com.selnetor.core_utils.compose.utils.dp_50
import com.selnetor.core_utils.compose.utils.dp_6
import com.selnetor.core_utils.compose.utils.dp_8
import com.selnetor.core_utils.utils.toDpAsFloat
import com.selnetor.feature_leaderboard.data.previewLeaderboardParticipantProfileViewModel
import com.selnetor.feature_leaderboard.data.state.ParticipantProfileUiState
import com.selnetor.feature_leaderboard.viewmodels.LeaderboardParticipantProfileViewModel
import org.koin.androidx.compose.koinViewModel

/**
 * Screen entry point; the route arguments are only forwarded to the view model, and koinViewModel
 * supplies the view model unless a caller such as the preview passes one in.
 */
@Composable
fun LeaderboardParticipantProfileScreen(
    userId: String,
    isCreator: Boolean,
    leaderboardId: String,
    startLeaderboardDate: String?,
    entryPoint: String?,
    viewModel: LeaderboardParticipantProfileViewModel = koinViewModel()
) {
    // Read once per composition; every child view below takes its values from this single snapshot
    // of the state.
    val uiState = viewModel.uiState.value

    // The load request and the entry-point call sit in separate lifecycle hooks, so the profile
    // request is not tied to the start event that reports entryPoint.
    OnLifecycleCreateEvent {
        viewModel.getParticipantProfile(
            isCreator = isCreator,
            userId = userId,
            leaderboardId = leaderboardId,
            startLeaderboardDate = startLeaderboardDate
        )
    }

    OnLifecycleStartEvent {
        viewModel.onScreenStarted(entryPoint)
    }

    LightVioletBackgroundBox {

        // While isLoading is true the overlay shows a 50dp spinner and, with preventFromClicks
        // set, keeps the back button and chart from receiving taps.
        OverlayWithSpinnerOrContent(
            isLoading = uiState.isLoading,
            size = dp_50,
            preventFromClicks = true
        ) {
            Column(
                modifier = Modifier
                    .statusBarsPadding()
                    .padding(horizontal = dp_16)
                    .fillMaxSize()
            ) {
                Toolbar(
                    title = stringResource(R.string.leaderboard_user_profile_title),
                    onClick = viewModel::onBackButtonClicked
                )

                Spacer(Modifier.height(dp_32))

                UserInfoView(uiState)

                Spacer(Modifier.height(dp_32))

                LeaderboardStatisticsView(total = uiState.totalLeaderboards, totalWins = uiState.totalWins)

                Spacer(Modifier.height(dp_32))

                StepsBarChartView(
                    period = uiState.stepsHistoryState.period,
                    chartData = uiState.stepsHistoryState.chartData,
                    onBarChartSelected = viewModel::onBarChartSelected
                )
            }
        }

        // Declared after the overlay inside the same box, so the error message is drawn above the
        // content, aligned bottom centre with 16dp of bottom padding.
        ErrorFeedbackBox(
            modifier = Modifier.padding(bottom = dp_16),
            contentAlignment = Alignment.BottomCenter
        ) {
            ErrorFeedback(errorMessage = uiState.errorMessage)
        }
    }
}

/**
 * Shows the avatar, or a letter from the name when there is no image, then the name and location
 * centred in a full-width column.
 */
@Composable
private fun UserInfoView(state: ParticipantProfileUiState) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ProfileImageOrLetterWithCrossFadeAnimation(
            profileImageUrl = state.imageUrl,
            fullName = state.name,
            size = dp_105
        )

        Spacer(Modifier.height(dp_16))

        // For creators the localized label is appended after a space, so a name N is shown as "N"
        // followed by the creator label; other participants show the name alone.
        val name = if (state.isCreator) {
            val creatorStr = stringResource(R.string.leaderboard_user_profile_creator)
            "${state.name} $creatorStr"
        } else {
            state.name
        }

        // Capped at two lines so a long name with the creator suffix cannot push the counters down
        // indefinitely.
        Text(
            text = name,
            textAlign = TextAlign.Center,
            maxLines = 2,
            style = typography.title1SemiBold.excludeFontPadding()
        )

        Spacer(Modifier.height(dp_8))

        // The 8dp top padding adds to the 8dp spacer above, giving 16dp between the name and the
        // location row.
        IconStartText(
            modifier = Modifier.padding(top = dp_8),
            iconStart = painterResource(id = com.selnetor.core_utils.R.drawable.ic_location_pin),
            text = state.location,
            iconPadding = dp_6,
            style = typography.title3
        )
    }
}

/**
 * Shows the total leaderboards and total wins as two side-by-side cards.
 */
@Composable
private fun LeaderboardStatisticsView(
    total: Int,
    totalWins: Int
) {
    // IntrinsicSize.Max sizes the row to its tallest card, and fillMaxHeight in each card
    // stretches both to that height, so the cards match even when one label wraps onto more lines.
    Row(
        modifier = Modifier.height(IntrinsicSize.Max),
        horizontalArrangement = Arrangement.spacedBy(dp_16)
    ) {
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .background(bgColor1, RoundedCornerShape(dp_8))
                .padding(dp_16)
                .weight(1f),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = total.toString(),
                style = typography.title1SemiBold.excludeFontPadding()
            )

            Spacer(Modifier.height(dp_2))

            // Only this label is centre-aligned; the wins label below keeps the default alignment.
            Text(
                text = stringResource(R.string.leaderboard_user_profile_total1),
                textAlign = TextAlign.Center,
                style = typography.title3PurpleLight.excludeFontPadding()
            )
        }

        Column(
            modifier = Modifier
                .fillMaxHeight()
                .background(bgColor1, RoundedCornerShape(dp_8))
                .padding(dp_16)
                .weight(1f),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = totalWins.toString(),
                style = typography.title1SemiBold.excludeFontPadding()
            )

            Spacer(Modifier.height(dp_2))

            Text(
                text = stringResource(R.string.leaderboard_user_profile_total2),
                style = typography.title3PurpleLight.excludeFontPadding()
            )
        }
    }
}

/**
 * Shows the period title above the bar chart; taps on bars go back through onBarChartSelected with
 * a flag and an optional ChartInfo.
 */
@Composable
private fun StepsBarChartView(
    period: String,
    chartData: ChartData,
    onBarChartSelected: (Boolean, ChartInfo?) -> Unit
) {
    Column(
        modifier = Modifier
            .background(bgColor1, RoundedCornerShape(dp_8))
            .padding(horizontal = dp_16, vertical = dp_32),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = period,
            style = typography.title1Medium.excludeFontPadding()
        )

        Spacer(Modifier.height(dp_24))

        // The chart grows from 165dp to 205dp when its pop-up is visible, adding 40dp so the
        // pop-up fits inside the chart area.
        val chartHeight = (if (chartData.popUpInfo.isVisible) 205 else 165).dp

        BarChart(
            modifier = Modifier
                .height(chartHeight)
                .fillMaxWidth(),
            chartData = chartData,
            chartConfig = ChartConfig(
                16.toDpAsFloat(),
                Color(0xFF6148EA),
                Color(0xFFE5E7FB),
                Color(0xFF0F156B)
            ),
            onChartClick = onBarChartSelected
        )
    }
}

/**
 * Preview with the preview view model, empty ids, and a creator profile so the creator suffix
 * appears.
 */
@PreviewDefault
@Composable
private fun LeaderboardParticipantProfileScreen_Preview() {
    LeaderboardParticipantProfileScreen(
        userId = "",
        isCreator = true,
        leaderboardId = "",
        startLeaderboardDate = "2023-07-21",
        entryPoint = "",
        viewModel = previewLeaderboardParticipantProfileViewModel
    )
}
