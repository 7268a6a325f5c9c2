/*
 * Shows the congratulation bottom sheet for a finished leaderboard and reports the screen start
 * and the results button to a view model. Koin supplies the view model, built with the popup's
 * leaderboard id. The view model hears when the screen starts, and again when the user taps the
 * results button, after which onHide closes the sheet. The system back press calls only onHide. A
 * preview supplies a fixed view model and a sample popup type.
 */
package com.selnetor.feature_leaderboard.ui.popups

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import com.selnetor.core_localization.R
import com.selnetor.core_utils.compose.bottom_sheet.types.PopupType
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
import com.selnetor.core_utils.utils.DeclaredTags
import com.selnetor.core_utils.utils.StringParser
import com.selnetor.feature_leaderboard.data.previewLeaderboardWellDoneBottomSheetViewModel
import com.selnetor.feature_leaderboard.viewmodels.LeaderboardWellDoneBottomSheetViewModel

import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The default view model comes from Koin. Callers can pass their own instance instead, which the
 * preview does to avoid Koin lookup.
 */
@Composable
fun LeaderboardWellDoneBottomSheetContent(
    popupType: PopupType.Leaderboard.WellDone,
    onHide: () -> Unit,
    viewModel: LeaderboardWellDoneBottomSheetViewModel = koinViewModel {
        // The leaderboard id is passed as a parameter to the view model's Koin definition, so each
        // sheet's view model is tied to the leaderboard it congratulates.
        parametersOf(
            popupType.leaderboardId
        )
    }
) {
    // Keying remember on viewModel keeps one callback lambda across recompositions. A new lambda
    // is created only when the view model instance changes.
    OnLifecycleStartEvent(remember(viewModel) { { viewModel.onScreenStarted() } })

    val name = popupType.leaderboardName

    // The leaderboard name is wrapped in tags so it gets its own span style
    val text = StringParser.wrapTagsWithStyleExtended(
        stringResource(
            R.string.leaderboard_popup_completed_body,
            "[leaderboardName]${name}[/leaderboardName]"
        ),
        tags = listOf(DeclaredTags.TAG_LEADERBOARD_NAME),
        style = MaterialTheme.typography.body1.copy(
            fontWeight = FontWeight.Medium,
            color = blueDark
        ).excludeFontPadding().toSpanStyle()
    )

    // While this content is composed, back presses close the sheet through onHide only. Unlike the
    // results button, this path never calls onSeeResults.
    BackHandler(
        enabled = true,
        onBack = onHide
    )

    // The outer column stacks its children from the bottom. The inner column takes the leftover
    // height through weight(1f), which keeps the button below it on screen.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = dp_16),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start,
    ) {
        // fillMaxHeight(0.05f) takes 5% of the available height, so an 800dp constraint gives a
        // 40dp gap.
        Spacer(modifier = Modifier.fillMaxHeight(0.05f))
        ColumnWithNoOverscroll(
            modifier = Modifier
                .fillMaxSize()
                .weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.fillMaxHeight(0.05f))
            // A null contentDescription marks the illustration as decorative for accessibility
            // services.
            Image(
                painter = painterResource(id = com.selnetor.core_utils.R.drawable.ic_congratulations),
                contentDescription = null,
                modifier = Modifier.size(width = dp_217, height = dp_215)
            )
            Spacer(modifier = Modifier.height(dp_14))
            Text(
                modifier = Modifier
                    .fillMaxWidth(),
                text = stringResource(id = R.string.leaderboard_popup_completed_title),
                style = MaterialTheme.typography.h5.copy(fontWeight = FontWeight.Bold)
                    .excludeFontPadding(),
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(dp_8))
            // This Text receives the annotated string built above. The tagged name keeps its
            // Medium weight span, and the rest of the body uses the Normal weight given here.
            Text(
                modifier = Modifier
                    .fillMaxWidth(),
                color = blueDark,
                text = text,
                style = MaterialTheme.typography.body1.copy(fontWeight = FontWeight.Normal)
                    .excludeFontPadding(),
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(dp_16))
        }
        Spacer(modifier = Modifier.height(dp_16))
        // The remembered lambda is rebuilt if either viewModel or onHide changes. It notifies the
        // view model before hiding the sheet.
        GradientButton(
            text = stringResource(id = R.string.leaderboard_popup_completed_button_results),
            gradient = gradientHorizontalPurpleToPurple,
            onClick = remember(viewModel, onHide) { { viewModel.onSeeResults(); onHide() } }
        )
    }
}

@PreviewDefault
@Composable
private fun LeaderboardWellDoneBottomSheetContentPreview() {
    // The preview passes a sample leaderboard name so the styled name span is visible in the
    // rendered body text.
    LeaderboardWellDoneBottomSheetContent(
        onHide = {},
        viewModel = previewLeaderboardWellDoneBottomSheetViewModel,
        popupType = PopupType.Leaderboard.WellDone("Steplerssss", "")
    )
}
