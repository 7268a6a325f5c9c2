/*
 * Shows the list of completed leaderboards. It gets its view model from Koin, passing in the
 * create-button flag, and starts loading once when the screen is created. While the state reports
 * loading, a spinner overlay is shown. Once loaded, the screen shows either a lazy list of items
 * or, when the list is empty, an illustration with text and an optional create button. Back
 * clicks, item clicks (which carry the leaderboard uuid) and create clicks all go back to the view
 * model.
 */
package com.selnetor.feature_leaderboard.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.selnetor.core_localization.R
import com.selnetor.core_utils.compose.buttons.GradientButton
import com.selnetor.core_utils.compose.other.OnLifecycleCreateEvent
import com.selnetor.core_utils.compose.other.OverlayWithSpinnerOrContent
import com.selnetor.core_utils.compose.other.Toolbar
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.LightVioletBackgroundBox
import com.selnetor.core_utils.compose.theme.excludeFontPadding
import com.selnetor.core_utils.compose.theme.headline2
import com.selnetor.core_utils.compose.theme.title1
import com.selnetor.core_utils.compose.theme.gradientHorizontalPurpleToPurple
import com.selnetor.core_utils.compose.theme.typography
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_32
import com.selnetor.core_utils.compose.utils.dp_50
import com.selnetor.core_utils.compose.utils.dp_8
import com.selnetor.feature_leaderboard.data.previewCompletedLeaderboardsViewModel
import com.selnetor.feature_leaderboard.data.state.CompletedLeaderboardUiState
import com.selnetor.feature_leaderboard.ui.components.CompletedLeaderboardItem
import com.selnetor.feature_leaderboard.viewmodels.CompletedLeaderboardsViewModel

import org.koin.androidx.compose.getViewModel
import org.koin.core.parameter.parametersOf

import java.util.Locale

/**
 * The flag reaches the view model only through the default Koin lookup. A caller that supplies its
 * own viewModel bypasses that, and the flag has no effect on the screen.
 */
@Composable
fun CompletedLeaderboardsScreen(
    shouldShowCreateLeaderboardButton: Boolean,
    viewModel: CompletedLeaderboardsViewModel = getViewModel { parametersOf(shouldShowCreateLeaderboardButton) }
) {
    val uiState = viewModel.uiState.value
    // Calling onScreenCreated directly in the composable body would repeat it on every
    // recomposition, so it is routed through the lifecycle create callback.
    OnLifecycleCreateEvent { viewModel.onScreenCreated() }

    LightVioletBackgroundBox {

        // Every branch below is drawn from the same uiState read at the top, so the loading flag
        // and the list always come from one snapshot.
        OverlayWithSpinnerOrContent(uiState.isLoading, dp_50, true) {
            Column(
                modifier = Modifier
                    .statusBarsPadding()
                    .padding(horizontal = dp_16)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Locale.ROOT keeps the uppercased title independent of the device language, so
                // rules like Turkish dotted-i casing do not change it.
                val title =
                    stringResource(R.string.leaderboard_completed).uppercase(Locale.ROOT)
                Toolbar(
                    title = title,
                    onClick = viewModel::onBackButtonClicked
                )

                // The empty branch takes the button visibility from uiState, not from the function
                // parameter, so the view model decides what is shown.
                if (uiState.completedLeaderboards.isEmpty()) {
                    EmptyContent(
                        shouldShowCreateLeaderboardButton = uiState.shouldShowCreateLeaderboardButton,
                        onCreateClick = viewModel::onCreateLeaderboardButtonClicked
                    )
                } else {
                    CompletedLeaderboardsContent(
                        onItemClicked = viewModel::onCompletedLeaderboardSelected,
                        completedLeaderboards = uiState.completedLeaderboards
                    )
                }
            }
        }
    }
}

@Composable
private fun CompletedLeaderboardsContent(
    onItemClicked: (uuid: String) -> Unit,
    completedLeaderboards: List<CompletedLeaderboardUiState>
) {
    // This fixed gap separates the toolbar from the list. It relies on the caller's Column to
    // stack the spacer above the LazyColumn.
    Spacer(modifier = Modifier.height(dp_32))

    // spacedBy puts 16 dp only between neighbouring items, not before the first or after the last.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(dp_16)
    ) {
        // No key is given, so rows are tracked by their position in the list rather than by
        // leaderboard identity.
        items(completedLeaderboards) { item ->
            CompletedLeaderboardItem(item, onItemClicked)
        }
    }
}

@Composable
private fun EmptyContent(
    shouldShowCreateLeaderboardButton: Boolean,
    onCreateClick: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) lets this box take all the height the button leaves free. The message stays
        // centred and the button is pushed to the bottom.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .weight(1f)
        ) {
            Column(
                modifier = Modifier.align(Alignment.Center),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A null contentDescription marks the illustration as decorative for accessibility
                // services. Its width is 55 percent of the available width.
                Image(
                    painter = painterResource(id = com.selnetor.feature_leaderboard.R.drawable.ic_leaderboads_empty_content),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth(0.55f)
                )

                Spacer(modifier = Modifier.height(dp_32))

                Text(
                    text = stringResource(id = R.string.leaderboard_no_completed),
                    style = typography.headline2.excludeFontPadding(),
                    textAlign = TextAlign.Center,
                )

                Spacer(modifier = Modifier.height(dp_8))

                Text(
                    text = stringResource(id = R.string.leaderboard_no_completed_text),
                    style = typography.title1.excludeFontPadding(),
                    textAlign = TextAlign.Center
                )
            }
        }
        // When the flag is false, the button is not composed at all and the message box fills the
        // whole column.
        if (shouldShowCreateLeaderboardButton) {
            GradientButton(
                modifier = Modifier.padding(bottom = dp_32),
                text = stringResource(id = R.string.leaderboard_create),
                gradient = gradientHorizontalPurpleToPurple,
                onClick = onCreateClick
            )
        }
    }
}

@PreviewDefault
@Composable
private fun CompletedLeaderboardsScreen_Preview() {
    // The preview passes a ready view model, so no Koin lookup happens and the flag is not
    // forwarded.
    CompletedLeaderboardsScreen(
        shouldShowCreateLeaderboardButton = true,
        viewModel = previewCompletedLeaderboardsViewModel
    )
}
