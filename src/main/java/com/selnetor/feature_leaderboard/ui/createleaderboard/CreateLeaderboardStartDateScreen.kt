/*
 * Renders the start-date step of leaderboard creation, driven entirely by the state held in
 * CreateLeaderboardViewModel. On each composition it reads the view model's current UI state and
 * fills in a heading, a date picker and the create and not-now buttons. User input flows back only
 * through view model methods: date picks go to updateStartDate and button taps go to the two click
 * handlers. A start callback is also handed to the lifecycle helper. The preview reuses the same
 * screen with a preview view model.
 */
package com.selnetor.feature_leaderboard.ui.createleaderboard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.selnetor.core_utils.compose.other.DatePickerField
import com.selnetor.core_utils.compose.other.OnLifecycleStartEvent
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.excludeFontPadding
import com.selnetor.core_utils.compose.theme.title1
import com.selnetor.core_utils.compose.theme.title1SemiBold
import com.selnetor.core_utils.compose.theme.typography
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_32
import com.selnetor.feature_leaderboard.data.previewCreateLeaderboardViewModel
import com.selnetor.feature_leaderboard.utils.LeaderboardConfigManager
import com.selnetor.feature_leaderboard.viewmodels.CreateLeaderboardViewModel
import com.selnetor.core_localization.R

@Composable
fun CreateLeaderboardStartDateScreen(
    viewModel: CreateLeaderboardViewModel
) {
    val state = viewModel.uiState.value

    // Keyed on viewModel, so the same callback instance is passed on every recomposition, and a
    // new one is built only if a different view model arrives.
    OnLifecycleStartEvent(remember(viewModel) { { viewModel.onScreenStarted() } })

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The heading formats the configured leaderboard length in days into the localized step
        // text.
        Text(
            text = stringResource(R.string.leaderboard_create_step3, LeaderboardConfigManager.lengthInDays),
            style = typography.title1.excludeFontPadding()
        )

        Spacer(modifier = Modifier.height(dp_32))

        Text(
            text = stringResource(R.string.leaderboard_input_title3),
            style = typography.title1SemiBold.excludeFontPadding()
        )

        Spacer(modifier = Modifier.height(dp_16))

        // Arguments are positional, so their order must match DatePickerField's parameters: value,
        // placeholder, error, lower and upper selectable bounds, then the change callback.
        DatePickerField(
            state.startDateFormatted,
            stringResource(R.string.leaderboard_input_choose),
            state.fieldError,
            state.minDateSelectable,
            state.maxDateSelectable,
            viewModel::updateStartDate
        )

        // A weighted spacer takes all leftover height, which pins the buttons to the bottom of the
        // column.
        Spacer(modifier = Modifier.weight(1f))

        val isLoading = state.isLoading
        // Create is enabled only while the state reports no validation error, even during loading.
        val isCreateEnabled = !state.hasValidationError

        CreateLeaderboardAndNotNowButtons(
            isLoading,
            isCreateEnabled,
            remember(viewModel) { viewModel::onCreateLeaderboardButtonClicked },
            remember(viewModel) { viewModel::onNotNowButtonClicked }
        )
    }
}

/**
 * Renders the screen against previewCreateLeaderboardViewModel instead of a live view model.
 */
@PreviewDefault
@Composable
private fun CreateLeaderboardStartDateScreen_Preview() {
    CreateLeaderboardStartDateScreen(
        previewCreateLeaderboardViewModel
    )
}
