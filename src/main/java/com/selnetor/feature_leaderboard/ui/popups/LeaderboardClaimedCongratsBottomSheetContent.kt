/*
 * Shows a bottom sheet body that congratulates the user after a leaderboard claim. It has a fixed
 * image and title, a description with an inline icon taken from the view model's state, and a
 * thanks button. The view model comes from Koin, built with the leaderboard name and points,
 * unless a caller passes one in, as the preview does. Dismissal belongs to the caller: both the
 * system back action and the button call onHide.
 */
package com.selnetor.feature_leaderboard.ui.popups

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.selnetor.core_utils.compose.buttons.GradientButton
import com.selnetor.core_utils.compose.other.ColumnWithNoOverscroll
import com.selnetor.core_utils.compose.other.OnLifecycleStartEvent
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.blueDark
import com.selnetor.core_utils.compose.theme.excludeFontPadding
import com.selnetor.core_utils.compose.theme.gradientHorizontalPurpleToPurple
import com.selnetor.core_utils.compose.utils.dp_14
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_215
import com.selnetor.core_utils.compose.utils.dp_217
import com.selnetor.core_utils.compose.utils.dp_8
import com.selnetor.feature_leaderboard.data.previewLeaderboardClaimedCongratsBottomSheetViewModel
import com.selnetor.feature_leaderboard.viewmodels.LeaderboardClaimedCongratsBottomSheetViewModel
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * leaderboardName and points are used only to build the default view model; when a viewModel
 * argument is supplied, Kotlin never evaluates the default, so both values are ignored.
 */
@Composable
fun LeaderboardClaimedCongratsBottomSheetContent(
    leaderboardName: String,
    points: Int,
    onHide: () -> Unit,
    viewModel: LeaderboardClaimedCongratsBottomSheetViewModel = koinViewModel { parametersOf(leaderboardName, points) }
) {
    // The value is read during composition, so each recomposition draws the current description
    // and inline icon rather than a copy taken once.
    val state = viewModel.uiState.value

    // Notifies the view model through OnLifecycleStartEvent; the preview's view model receives the
    // same call.
    OnLifecycleStartEvent {
        viewModel.onScreenStarted()
    }

    // Enabled is fixed at true, so back presses are always consumed here and routed to onHide
    // instead of reaching the host's own back handling.
    BackHandler(true, onHide)

    Column(
        Modifier
            .fillMaxSize()
            .padding(horizontal = dp_16),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start
    ) {
        // fillMaxHeight(0.05f) takes 5% of the incoming max height, for example 40dp of an 800dp
        // sheet.
        Spacer(Modifier.fillMaxHeight(0.05f))

        // weight(1f) gives this column all height left after the spacers and button, which keeps
        // the button at the bottom while the content is centred above it.
        ColumnWithNoOverscroll(
            Modifier
                .fillMaxSize()
                .weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(Modifier.fillMaxHeight(0.05f))

            // A null contentDescription marks the picture as decorative for accessibility
            // services.
            Image(
                modifier = Modifier.size(dp_217, dp_215),
                painter = painterResource(com.selnetor.core_utils.R.drawable.ic_congratulations),
                contentDescription = null
            )

            Spacer(Modifier.height(dp_14))

            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(com.selnetor.core_localization.R.string.modals_title_congrats),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h5.copy(fontWeight = FontWeight.Bold).excludeFontPadding()
            )

            Spacer(Modifier.height(dp_8))

            // inlineContent supplies the composables for placeholders embedded in the description,
            // so both must come from the same state to line up.
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = state.description,
                inlineContent = state.inlineIcon,
                textAlign = TextAlign.Center,
                color = blueDark,
                style = MaterialTheme.typography.body1.copy(fontWeight = FontWeight.Normal).excludeFontPadding()
            )

            Spacer(Modifier.height(dp_16))
        }

        Spacer(Modifier.height(dp_16))

        GradientButton(
            text = stringResource(com.selnetor.core_localization.R.string.general_button_thanks),
            gradient = gradientHorizontalPurpleToPurple,
            onClick = onHide::invoke
        )
    }
}

/**
 * Passes a prepared view model, so the preview renders without Koin.
 */
@PreviewDefault
@Composable
private fun LeaderboardClaimedCongratsBottomSheetContentPreview() {
    LeaderboardClaimedCongratsBottomSheetContent(
        leaderboardName = "Steplersss",
        points = 10,
        onHide = {},
        viewModel = previewLeaderboardClaimedCongratsBottomSheetViewModel
    )
}
