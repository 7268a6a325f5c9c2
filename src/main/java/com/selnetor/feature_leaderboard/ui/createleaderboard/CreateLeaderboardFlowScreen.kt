/*
 * Shows a multi-step form for creating a leaderboard. The screen reads the view model's UI state,
 * then draws a toolbar, a three-segment progress bar, the current step's content and an error
 * message aligned to the bottom. The state's current page drives both the progress bar and the
 * step composable shown, so changing the page in the view model is what moves the user through the
 * steps. System back and the toolbar's back button both call the same view model handler.
 */
package com.selnetor.feature_leaderboard.ui.createleaderboard

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.selnetor.core_localization.R
import com.selnetor.core_utils.compose.other.ErrorFeedback
import com.selnetor.core_utils.compose.other.ErrorFeedbackBox
import com.selnetor.core_utils.compose.other.Toolbar
import com.selnetor.core_utils.compose.theme.LightVioletBackgroundBox
import com.selnetor.core_utils.compose.theme.grey2
import com.selnetor.core_utils.compose.theme.purpleLight
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_32
import com.selnetor.core_utils.compose.utils.dp_4
import com.selnetor.core_utils.compose.utils.dp_8
import com.selnetor.feature_leaderboard.data.state.CreateLeaderboardFlowPage
import com.selnetor.feature_leaderboard.viewmodels.CreateLeaderboardViewModel
import org.koin.androidx.compose.getViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun CreateLeaderboardFlowScreen(
    entryPointLeaderboardUserName: String?,
    entryPointLeaderboardInvite: String?,
    // Entry point values are handed to the view model as Koin parameters
    model: CreateLeaderboardViewModel = getViewModel(
        parameters = { parametersOf(entryPointLeaderboardUserName, entryPointLeaderboardInvite) }
    ),
) {
    // The state is read once per composition, and both currentPage and message below come from
    // this snapshot, so the progress bar, step content and error always agree.
    val uiState = model.uiState.value

    // System back goes to the same handler as the toolbar button, so both back paths behave the
    // same.
    BackHandler(onBack = model::onBackClicked)

    LightVioletBackgroundBox {
        Column(
            modifier = Modifier
                .statusBarsPadding()
                .padding(horizontal = dp_16)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Toolbar(
                title = stringResource(id = R.string.leaderboard_create).uppercase(),
                onClick = model::onBackClicked
            )
            Spacer(modifier = Modifier.height(dp_32))
            ProgressBar(uiState.currentPage)
            ContentView(model, uiState.currentPage)
        }
        // Declared after the Column inside the same background container and aligned to bottom
        // center, so the error feedback sits at the bottom of the screen rather than in the
        // column's flow.
        ErrorFeedbackBox(
            modifier = Modifier.padding(bottom = dp_16),
            contentAlignment = Alignment.BottomCenter
        ) { ErrorFeedback(uiState.message) }
    }
}

/**
 * Draws three equal-weight segments. The first is always purple, and segment n turns purple when
 * page.position is greater than n minus 1. For example, position 2 fills the first two segments
 * and leaves the third grey.
 */
@Composable
private fun ProgressBar(page: CreateLeaderboardFlowPage) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(dp_4),
        horizontalArrangement = Arrangement.spacedBy(dp_8),
        verticalAlignment = Alignment.Top
    ) {
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                .background(color = purpleLight, shape = RoundedCornerShape(dp_4))
        )
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                .background(
                    color = if (page.position > 1) purpleLight else grey2,
                    shape = RoundedCornerShape(dp_4)
                )
        )
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                .background(
                    color = if (page.position > 2) purpleLight else grey2,
                    shape = RoundedCornerShape(dp_4)
                )
        )
    }
}

/**
 * Chooses the step composable for the page. Any page other than the three listed shows only the
 * spacer and no form content.
 */
@Composable
private fun ContentView(model: CreateLeaderboardViewModel, page: CreateLeaderboardFlowPage) {
    // Puts a gap between the progress bar and the step content, matching the gap between the
    // toolbar and the progress bar.
    Spacer(modifier = Modifier.height(dp_32))
    when (page) {
        CreateLeaderboardFlowPage.YourName -> CreateLeaderboardYourNameScreen(model)
        CreateLeaderboardFlowPage.LeaderboardName -> CreateLeaderboardNameScreen(model)
        CreateLeaderboardFlowPage.StartDate -> CreateLeaderboardStartDateScreen(model)
        else -> {}
    }
}
