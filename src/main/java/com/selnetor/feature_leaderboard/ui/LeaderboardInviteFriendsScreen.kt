/*
 * Renders a leaderboard invite screen: a summary line with duration and participant limit, a card
 * with the leaderboard name, start and end dates and the invite link, and a Done button.
 * LeaderboardInviteFriendsScreen gets a LeaderboardInviteFriendsViewModel from Koin, seeded with
 * the route arguments, and collects its state. The display fields come from that state, not from
 * the raw arguments, and are passed down to the stateless content composables. Copy, Share, Done
 * and Back clicks go back to the view model as method references, and any copyMessage in the state
 * is shown in an error feedback box.
 */
package com.selnetor.feature_leaderboard.ui

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.selnetor.core_localization.R
import com.selnetor.core_utils.compose.buttons.FramedButton
import com.selnetor.core_utils.compose.buttons.GradientButton
import com.selnetor.core_utils.compose.other.ErrorFeedback
import com.selnetor.core_utils.compose.other.ErrorFeedbackBox
import com.selnetor.core_utils.compose.other.OnLifecycleStartEvent
import com.selnetor.core_utils.compose.other.Toolbar
import com.selnetor.core_utils.compose.other.ToolbarNoBackButton
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.LightVioletBackgroundBox
import com.selnetor.core_utils.compose.theme.blueDark
import com.selnetor.core_utils.compose.theme.caption1
import com.selnetor.core_utils.compose.theme.excludeFontPadding
import com.selnetor.core_utils.compose.theme.grey
import com.selnetor.core_utils.compose.theme.gradientHorizontalPurpleToPurple
import com.selnetor.core_utils.compose.theme.headline2
import com.selnetor.core_utils.compose.theme.title1
import com.selnetor.core_utils.compose.theme.title1Medium
import com.selnetor.core_utils.compose.theme.typography
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_24
import com.selnetor.core_utils.compose.utils.dp_32
import com.selnetor.core_utils.compose.utils.dp_4
import com.selnetor.core_utils.compose.utils.dp_40
import com.selnetor.core_utils.compose.utils.dp_50
import com.selnetor.core_utils.compose.utils.dp_8
import com.selnetor.feature_leaderboard.R as LeaderboardR
import com.selnetor.feature_leaderboard.data.previewLeaderboardInviteFriendsViewModel
import com.selnetor.feature_leaderboard.viewmodels.LeaderboardInviteFriendsViewModel
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Screen entry point; the route arguments are used only to build the default view model, and a
 * caller can pass its own model (as the preview does), in which case those arguments are ignored.
 */
@Composable
fun LeaderboardInviteFriendsScreen(
    leaderboardId: String?,
    leaderboardName: String,
    startDate: String?,
    endDate: String?,
    maxParticipants: Int,
    lengthInDays: Int,
    entryPoint: String?,
    showBackButton: Boolean = true,
    model: LeaderboardInviteFriendsViewModel = koinViewModel {
        // The parameter order here must match the order the Koin definition reads them in, because
        // parametersOf matches them by position.
        parametersOf(leaderboardId, leaderboardName, startDate, endDate, maxParticipants, lengthInDays)
    }
) {
    // Recomposes whenever the view model publishes a new state, so every value read from uiState
    // below stays current.
    val uiState by model.state.collectAsState()

    // Runs on each lifecycle start, not only the first, so onScreenStarted can be called again
    // when the user returns to this screen.
    OnLifecycleStartEvent {
        model.onScreenStarted(entryPoint)
    }

    LightVioletBackgroundBox {
        Column(
            modifier = Modifier
                .statusBarsPadding()
                .padding(horizontal = dp_16)
                .fillMaxSize()
        ) {

            // Both toolbars show the same upper-cased title; only the variant with a back button
            // sends clicks to onBackButtonClicked.
            if (showBackButton) {
                Toolbar(title = stringResource(R.string.leaderboard_share_title).uppercase(), onClick = model::onBackButtonClicked)
            } else {
                ToolbarNoBackButton(title = stringResource(R.string.leaderboard_share_title).uppercase())
            }
            Spacer(modifier = Modifier.height(dp_50))

            LeaderboardInviteFriendsContent(
                duration = uiState.lengthInDays,
                maxNumberOfParticipants = uiState.maxParticipants,
                leaderboardName = uiState.leaderboardName,
                startDateFormatted = uiState.startDateFormatted,
                endDateFormatted = uiState.endDateFormatted,
                deeplink = uiState.deeplink,
                onCopyInviteLinkClicked = model::onCopyInviteLinkClicked,
                onShareButtonClicked = model::onShareButtonClicked,
                onDoneButtonClicked = model::onDoneButtonClicked
            )
        }
    }

    // Shows the copy feedback text from the state, aligned to the bottom centre with 16dp of
    // bottom padding.
    ErrorFeedbackBox(
        modifier = Modifier.padding(bottom = dp_16),
        contentAlignment = Alignment.BottomCenter
    ) {
        ErrorFeedback(errorMessage = uiState.copyMessage)
    }
}

/**
 * Stateless layout that takes plain values and callbacks, so it can be shown without a view model;
 * the click handlers that need a Context receive it from ShareDeeplinkCard.
 */
@Composable
fun LeaderboardInviteFriendsContent(
    duration: Int,
    maxNumberOfParticipants: Int,
    leaderboardName: String,
    startDateFormatted: String?,
    endDateFormatted: String?,
    deeplink: String,
    onCopyInviteLinkClicked: (Context) -> Unit,
    onShareButtonClicked: (Context) -> Unit,
    onDoneButtonClicked: () -> Unit
) {

    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        // The format arguments are positional: duration fills the first placeholder and the
        // participant limit fills the second, so with the preview values 7 and 25 are inserted in
        // that order.
        Text(
            text = stringResource(R.string.leaderboard_share_body, duration, maxNumberOfParticipants),
            style = typography.title1.excludeFontPadding()
        )
        Spacer(modifier = Modifier.height(dp_32))

        ShareDeeplinkCard(
            leaderboardName = leaderboardName,
            startDateFormatted = startDateFormatted,
            endDateFormatted = endDateFormatted,
            deeplink = deeplink,
            onCopyInviteLinkClicked = onCopyInviteLinkClicked,
            onShareButtonClicked = onShareButtonClicked
        )

        // The weighted spacer takes all leftover height in the full-size column, which pins the
        // Done button and its 32dp bottom gap to the bottom of the screen.
        Spacer(modifier = Modifier.weight(1f))

        GradientButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.leaderboard_button_done),
            gradient = gradientHorizontalPurpleToPurple,
            onClick = onDoneButtonClicked
        )

        Spacer(modifier = Modifier.height(dp_32))
    }
}

@Composable
private fun ShareDeeplinkCard(
    leaderboardName: String,
    startDateFormatted: String?,
    endDateFormatted: String?,
    deeplink: String,
    onCopyInviteLinkClicked: (Context) -> Unit,
    onShareButtonClicked: (Context) -> Unit
) {
    // The Context is read here, during composition, and captured by the click lambdas below,
    // because the callbacks need a Context and cannot read LocalContext themselves.
    val context = LocalContext.current

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(dp_8))
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dp_16)
        ) {
            Text(
                text = leaderboardName,
                style = typography.headline2.excludeFontPadding()
            )
            Spacer(modifier = Modifier.height(dp_8))

            // A null date turns into an empty string, so the label is still shown, followed by a
            // trailing space and no date.
            Text(
                text = stringResource(R.string.leaderboard_start) + " " + startDateFormatted.orEmpty(),
                style = typography.title1Medium.excludeFontPadding(),
            )
            Spacer(modifier = Modifier.height(dp_4))
            Text(
                text = stringResource(R.string.leaderboard_end) + " " + endDateFormatted.orEmpty(),
                style = typography.title1Medium.excludeFontPadding(),
            )

            Spacer(modifier = Modifier.height(dp_40))

            // Tapping anywhere on the link row sends the copy action with the captured Context.
            DeeplinkButton(
                deeplink = deeplink,
                onClick = { onCopyInviteLinkClicked(context) }
            )

            Spacer(modifier = Modifier.height(dp_24))

            // The share action gets the same captured Context as the copy action, so the view
            // model can use it for whatever sharing it starts.
            FramedButton(
                text = stringResource(R.string.leaderboard_button_share),
                iconContent = ShareIcon,
                onClick = { onShareButtonClicked(context) }
            )
        }
    }
}

@Composable
private fun DeeplinkButton(
    deeplink: String,
    onClick: () -> Unit
) {
    // Clicking anywhere on the button calls onClick; the Row inside only sets the look.
    Button(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(dp_8),
        contentPadding = PaddingValues()
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(grey)
                .padding(dp_16),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = deeplink, color = blueDark, style = typography.caption1.excludeFontPadding())

            // The weighted spacer pushes the copy icon to the end of the row, however long the
            // link text is.
            Spacer(modifier = Modifier.weight(1f))

            // No content description is set, so accessibility services skip the icon as
            // decorative.
            Image(painter = painterResource(LeaderboardR.drawable.ic_copy), contentDescription = null)
        }
    }
}

@PreviewDefault
@Composable
private fun LeaderboardInviteFriendsScreen_Preview() {
    // Passing previewLeaderboardInviteFriendsViewModel bypasses Koin, so the empty strings and the
    // numbers 25 and 7 never reach a view model; what the preview shows comes from that preview
    // model's state.
    LeaderboardInviteFriendsScreen(
        leaderboardId = "",
        leaderboardName = "",
        startDate = "",
        endDate = "",
        maxParticipants = 25,
        lengthInDays = 7,
        entryPoint = "",
        model = previewLeaderboardInviteFriendsViewModel
    )
}
