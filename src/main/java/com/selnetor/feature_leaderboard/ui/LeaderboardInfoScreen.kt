/*
 * Leaderboard information screen: it gets a view model from Koin, reads its UI state and passes
 * the entry point to the view model's start handler. It shows a toolbar with a back action above a
 * scrollable view built from the state's participant limit and length in days.
 */
package com.selnetor.feature_leaderboard.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.selnetor.core_localization.R
import com.selnetor.core_utils.compose.other.OnLifecycleStartEvent
import com.selnetor.core_utils.compose.other.Toolbar
import com.selnetor.core_utils.compose.preview_utils.PreviewWithSelnetorLocales
import com.selnetor.core_utils.compose.theme.LightVioletBackgroundBox
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.feature_leaderboard.data.state.LeaderboardInfoUiState
import com.selnetor.feature_leaderboard.ui.components.LeaderboardInfoView
import com.selnetor.feature_leaderboard.viewmodels.LeaderboardInfoViewModel
import org.koin.androidx.compose.koinViewModel

@Composable
fun LeaderboardInfoScreen(entryPoint: String?) {
    val viewModel = koinViewModel<LeaderboardInfoViewModel>()
    // The state is read as a snapshot during composition, and the screen draws whatever the view
    // model currently holds.
    val state: LeaderboardInfoUiState = viewModel.uiState.value

    // The view model receives the entry point through this start callback rather than at
    // construction.
    OnLifecycleStartEvent { viewModel.onStartScreen(entryPoint) }

    LightVioletBackgroundBox {
        Column(
            modifier = Modifier
                .statusBarsPadding()
                .fillMaxSize()
                .padding(horizontal = dp_16)
                .padding(top = dp_16),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title is uppercased in the default locale, whatever the resource text's case.
            Toolbar(
                title = stringResource(R.string.leaderboard_information_title).uppercase()
            ) {
                // Back handling is left entirely to the view model.
                viewModel.onBackButtonClicked()
            }
            // Only this inner column scrolls, so the toolbar stays fixed while long content moves
            // beneath it.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                LeaderboardInfoView(
                    maxParticipants = state.maxParticipants,
                    lengthInDays = state.lengthInDays
                )
            }
        }
    }
}

@PreviewWithSelnetorLocales
@Composable
fun LeaderboardInfoScreen_Preview() {
    LeaderboardInfoScreen(entryPoint = "")
}
