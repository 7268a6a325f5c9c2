/*
 * Shows an "about" screen for leaderboard settings: a toolbar, the leaderboard's name with its
 * start and end dates, and an info block with participant and length limits. The dates and limits
 * go to the view model through Koin parameters, and all displayed values are then read from the
 * view model's uiState rather than from the screen's own arguments. User actions and lifecycle
 * events are passed back to the view model as callbacks.
 */
package com.selnetor.feature_leaderboard.ui.settings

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
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.selnetor.core_localization.R
import com.selnetor.core_utils.compose.other.OnLifecycleStartEvent
import com.selnetor.core_utils.compose.other.Toolbar
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.LightVioletBackgroundBox
import com.selnetor.core_utils.compose.theme.excludeFontPadding
import com.selnetor.core_utils.compose.theme.headline2
import com.selnetor.core_utils.compose.theme.title1Medium
import com.selnetor.core_utils.compose.theme.typography
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_8
import com.selnetor.feature_leaderboard.data.previewLeaderboardSettingsAboutViewModel
import com.selnetor.feature_leaderboard.data.state.LeaderboardSettingAboutUiState
import com.selnetor.feature_leaderboard.ui.components.LeaderboardInfoView
import com.selnetor.feature_leaderboard.viewmodels.LeaderboardSettingsAboutViewModel
import org.koin.androidx.compose.getViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun LeaderboardSettingsAboutScreen(
    startDate: String?,
    endDate: String?,
    maxParticipants: Int,
    lengthInDays: Int,
    viewModel: LeaderboardSettingsAboutViewModel = getViewModel {
        // Koin passes these arguments by position, so their order must match what the view model's
        // definition expects.
        parametersOf(
            startDate,
            endDate,
            maxParticipants,
            lengthInDays
        )
    }
) {
    // The screen draws whatever the state holds at composition time and keeps no copy of its own.
    val state = viewModel.uiState.value
    // Wrapping the call in a lambda means it is not run directly during composition, only when the
    // lifecycle helper invokes it.
    OnLifecycleStartEvent { viewModel.onScreenStarted() }

    LightVioletBackgroundBox {
        Column(
            modifier = Modifier
                .statusBarsPadding()
                .padding(horizontal = dp_16)
                .fillMaxSize()
        ) {
            Toolbar(
                title = stringResource(id = R.string.leaderboard_settings_about).uppercase(),
                onClick = viewModel::onBackButtonClicked
            )

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
            ) {
                Spacer(modifier = Modifier.height(dp_16))

                LeaderboardDetailsView(state = state)

                Spacer(modifier = Modifier.height(dp_16))

                // The limits come from state, not from the screen's parameters, so a view model
                // that changes them changes what is shown.
                LeaderboardInfoView(
                    maxParticipants = state.maxParticipants,
                    lengthInDays = state.lengthInDays
                )
            }
        }
    }
}

@Composable
private fun LeaderboardDetailsView(state: LeaderboardSettingAboutUiState) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        Text(
            text = state.name,
            style = typography.headline2.excludeFontPadding()
        )
        Spacer(modifier = Modifier.height(dp_8))
        // The label and the value are joined with one space, giving for example the start label
        // followed by "21 November 2022".
        Text(
            text = stringResource(id = R.string.leaderboard_start) + " " + state.startDate,
            style = typography.title1Medium.excludeFontPadding()
        )
        Text(
            text = stringResource(id = R.string.leaderboard_end) + " " + state.endDate,
            style = typography.title1Medium.excludeFontPadding()
        )
    }
}

@PreviewDefault
@Composable
private fun LeaderboardSettingsAboutScreen_Preview() {
    // Because a view model is passed explicitly, the Koin default is never evaluated, so the date
    // and count arguments have no effect and the displayed values come from the preview view
    // model's state.
    LeaderboardSettingsAboutScreen(
        "21 November 2022",
        "28 November 2022",
        25,
        7,
        previewLeaderboardSettingsAboutViewModel
    )
}
