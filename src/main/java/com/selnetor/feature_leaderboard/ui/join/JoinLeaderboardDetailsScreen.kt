/*
 * Shows the details of a leaderboard invitation and lets the user continue or decline. The public
 * composable gets a view model from Koin, built with the leaderboard id, and reads its uiState
 * once for each composition. It then passes that state down to private composables, along with
 * method references for the continue, not-now and info actions. A loading flag switches the main
 * column to a spinner overlay, and the error message from the same state is shown in a separate
 * bottom-aligned feedback box. None of the private composables hold state of their own; they only
 * render values and forward clicks.
 */
package com.selnetor.feature_leaderboard.ui.join

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.selnetor.core_localization.R
import com.selnetor.core_utils.compose.buttons.FramedButton
import com.selnetor.core_utils.compose.buttons.GradientButton
import com.selnetor.core_utils.compose.other.ErrorFeedback
import com.selnetor.core_utils.compose.other.ErrorFeedbackBox
import com.selnetor.core_utils.compose.other.OnLifecycleCreateEvent
import com.selnetor.core_utils.compose.other.OverlayWithSpinnerOrContent
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.LightVioletBackgroundBox
import com.selnetor.core_utils.compose.theme.blueDark
import com.selnetor.core_utils.compose.theme.excludeFontPadding
import com.selnetor.core_utils.compose.theme.gradientHorizontalPurpleToPurple
import com.selnetor.core_utils.compose.theme.headline2
import com.selnetor.core_utils.compose.theme.title1
import com.selnetor.core_utils.compose.theme.title1Medium
import com.selnetor.core_utils.compose.theme.title1SemiBold
import com.selnetor.core_utils.compose.theme.typography
import com.selnetor.core_utils.compose.utils.dp_0
import com.selnetor.core_utils.compose.utils.dp_14
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_24
import com.selnetor.core_utils.compose.utils.dp_32
import com.selnetor.core_utils.compose.utils.dp_40
import com.selnetor.core_utils.compose.utils.dp_50
import com.selnetor.core_utils.compose.utils.dp_8
import com.selnetor.core_utils.compose.utils.sp_16
import com.selnetor.feature_leaderboard.data.previewJoinLeaderboardDetailsViewModel
import com.selnetor.feature_leaderboard.data.state.JoinLeaderboardUiState
import com.selnetor.feature_leaderboard.ui.components.LeaderboardParticipantsListView
import com.selnetor.feature_leaderboard.viewmodels.JoinLeaderboardDetailsViewModel
import org.koin.androidx.compose.getViewModel
import org.koin.core.parameter.parametersOf

/**
 * The default view model is resolved through Koin with leaderboardId as its parameter, so a null
 * id is passed on unchanged. Callers such as the preview can supply their own instance, and then
 * that lookup is skipped.
 */
@Composable
fun JoinLeaderboardDetailsScreen(
    leaderboardId: String?,
    viewModel: JoinLeaderboardDetailsViewModel = getViewModel { parametersOf(leaderboardId) },
) {
    // The state is read once here, and every child below renders this same snapshot, so the
    // content, loading flag and error message all come from one uiState value.
    val uiState = viewModel.uiState.value

    // onCreate is handed to OnLifecycleCreateEvent rather than called directly in this body, which
    // Compose may run again on every recomposition.
    OnLifecycleCreateEvent { viewModel.onCreate() }

    LightVioletBackgroundBox {
        // Only the toolbar and content column sit inside the loading overlay. The error box below
        // is outside it, so it is composed whatever the isLoading value is.
        OverlayWithSpinnerOrContent(uiState.isLoading, dp_50, true) {
            Column(
                modifier = Modifier
                    .statusBarsPadding()
                    .fillMaxSize()
                    .padding(horizontal = dp_16)
                    .padding(top = dp_16),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Toolbar(viewModel::onInfoButtonClicked)
                // Each callback is a bound method reference on the view model, so the content
                // composable never needs the view model itself.
                JoinLeaderboardDetailsScreenContent(
                    uiState,
                    viewModel::onContinueButtonClicked,
                    viewModel::onNotNowButtonClicked
                )
            }
        }
        // The error box is a sibling of the overlay inside the background box. It is anchored at
        // the bottom center with 16dp of bottom padding.
        ErrorFeedbackBox(
            modifier = Modifier.padding(bottom = dp_16),
            contentAlignment = Alignment.BottomCenter,
        ) {
            ErrorFeedback(
                errorMessage = uiState.errorMessage,
            )
        }
    }
}

@Composable
private fun JoinLeaderboardDetailsScreenContent(
    state: JoinLeaderboardUiState,
    onContinueButtonClicked: () -> Unit,
    onNotNowButtonClicked: () -> Unit,
) {
    // The column scrolls vertically, so a long participant list and the buttons below it stay
    // reachable on short screens.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(Modifier.height(dp_40))
        // The start and end dates arrive already formatted in the state; the view only puts
        // localized labels in front of them.
        LeaderboardDetailsView(state.name, state.startDateFormatted, state.endDateFormatted)
        Spacer(Modifier.height(dp_24))
        DescriptionText()
        Spacer(Modifier.height(dp_32))
        Text(
            text = stringResource(R.string.leaderboard_members),
            style = typography.title1SemiBold.excludeFontPadding(),
        )
        Spacer(Modifier.height(dp_16))
        LeaderboardParticipantsListView(state.participants)
        Spacer(modifier = Modifier.weight(1f))
        Spacer(Modifier.height(dp_32))
        ContinueAndNotNowButtons(
            onContinueButtonClicked = onContinueButtonClicked,
            onNotNowButtonClicked = onNotNowButtonClicked,
        )
    }
}

@Composable
private fun LeaderboardDetailsView(
    name: String,
    startDate: String,
    endDate: String,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = name,
            style = typography.headline2.excludeFontPadding(),
        )
        Spacer(Modifier.height(dp_8))
        // Each line is the localized label, one space, then the date string. For example, a label
        // "Start:" and a date "X" render as "Start: X".
        Text(
            text = stringResource(R.string.leaderboard_start) + " " + startDate,
            style = typography.title1Medium.excludeFontPadding(),
        )
        Text(
            text = stringResource(R.string.leaderboard_end) + " " + endDate,
            style = typography.title1Medium.excludeFontPadding(),
        )
    }
}

@Composable
private fun DescriptionText() {
    // The two texts and their spacer are emitted with no wrapping container, so they are laid out
    // by the caller's Column in order.
    Text(
        text = stringResource(R.string.leaderboard_invite_text),
        style = typography.title1.excludeFontPadding(),
    )
    Spacer(Modifier.height(dp_16))
    Text(
        text = stringResource(R.string.leaderboard_information_text3),
        style = typography.title1.excludeFontPadding(),
    )
}

@Composable
private fun ContinueAndNotNowButtons(
    onContinueButtonClicked: () -> Unit,
    onNotNowButtonClicked: () -> Unit,
) {
    // The buttons come with their own trailing 32dp spacer, which becomes the bottom margin at the
    // end of the scrolling column.
    GradientButton(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(R.string.leaderboard_button_continue),
        gradient = gradientHorizontalPurpleToPurple,
        onClick = onContinueButtonClicked,
    )
    Spacer(Modifier.height(dp_16))
    FramedButton(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(R.string.general_button_not_now).uppercase(),
        onClick = onNotNowButtonClicked,
    )
    Spacer(Modifier.height(dp_32))
}

@Composable
private fun Toolbar(
    onInfoClicked: () -> Unit,
) {
    // The title is centered across the full width, and the info icon is aligned separately to the
    // end, so the icon does not shift the title off center.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .statusBarsPadding()
            .padding(start = dp_0, top = dp_14, end = dp_0, bottom = dp_0),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = stringResource(R.string.leaderboard_invite_title),
            modifier = Modifier.align(Alignment.Center),
            color = blueDark,
            fontSize = sp_16,
            fontFamily = FontFamily(Font(com.selnetor.core_utils.R.font.poppins_medium)),
            textAlign = TextAlign.Center
        )
        // Only the icon is clickable, and each tap calls onInfoClicked, which the screen wires to
        // onInfoButtonClicked.
        Image(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .clickable { onInfoClicked() },
            painter = painterResource(com.selnetor.feature_leaderboard.R.drawable.ic_info),
            contentDescription = null,
        )
    }
}

@PreviewDefault
@Composable
private fun JoinLeaderboardDetailsScreen_Preview() {
    // The preview passes an empty id with a prepared view model, so the Koin default is never
    // evaluated and the screen renders without dependency injection.
    JoinLeaderboardDetailsScreen(
        leaderboardId = "", viewModel = previewJoinLeaderboardDetailsViewModel
    )
}
