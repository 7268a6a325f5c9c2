/*
 * Shows a region picker screen driven by a view model obtained through Koin, and redraws whenever
 * that model's state flow emits. While regions are loading, a spinner takes the place of the
 * dropdown. Once they are loaded, picking an item passes the selection to setChosenRegion. The
 * bottom button sends confirmChosenRegion, and its enabled and loading looks come from two
 * separate state flags.
 */
package com.selnetor.presentation.composable.choose_region

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.selnetor.core_localization.R
import com.selnetor.core_utils.compose.buttons.GradientButton
import com.selnetor.core_utils.compose.drop_down.RegionsDropDownMenu
import com.selnetor.core_utils.compose.other.Spinner
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.textfields.ShowTitleWithSubtitleText
import com.selnetor.core_utils.compose.theme.LightVioletBackgroundBox
import com.selnetor.core_utils.compose.theme.blueHazeColor
import com.selnetor.core_utils.compose.theme.gradientHorizontalPurpleToPurple
import com.selnetor.core_utils.compose.utils.dp_10
import com.selnetor.core_utils.compose.utils.dp_12
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_24
import com.selnetor.core_utils.compose.utils.dp_40
import org.koin.androidx.compose.koinViewModel

@Composable
fun ChooseRegionCodeScreen() {
    // koinViewModel ties the model to the current ViewModelStoreOwner, so recompositions reuse the
    // same instance instead of creating a new one.
    val model = koinViewModel<ChooseRegionCodeViewModel>()
    // collectAsState subscribes to the state flow and recomposes on each emission; the delegated
    // property always reads the latest value.
    val uiState by model.state.collectAsState()

    // Back navigation is swallowed on this screen
    BackHandler(enabled = true) {}

    LightVioletBackgroundBox {
        Box(modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = dp_16)
            .padding(bottom = dp_16), contentAlignment = Alignment.TopStart
        ) {
            // The Column and the button are both children of the same Box, so each is placed on
            // its own: the Column is centered and the button sits at the bottom edge.
            Column(
                modifier = Modifier.align(Alignment.Center), verticalArrangement = Arrangement.spacedBy(
                    dp_10
                ), horizontalAlignment = Alignment.CenterHorizontally
            ) {
                ShowTitleWithSubtitleText(
                    stringResource(R.string.onboarding_log_in_title),
                    stringResource(R.string.region_subtitle),
                    dp_12
                )
                Spacer(modifier = Modifier.height(dp_24))
                // Only the picker is switched by isLoading; the title and the confirm button stay
                // on screen while regions load.
                if (uiState.isLoading) {
                    Spinner(modifier = Modifier.size(dp_40))
                } else {
                    RegionsDropDownMenu(
                        uiState.allowedRegions, uiState.chosenRegion,
                        onItemSelect = model::setChosenRegion
                    )
                }
            }
            // The button stays disabled, drawn with blueHazeColor, until areRegionsUpdated is
            // true. isLoadingConfirmRegion only changes the button's busy look while the
            // confirmation runs.
            GradientButton(
                modifier = Modifier.align(Alignment.BottomCenter),
                isEnabled = uiState.areRegionsUpdated,
                isLoading = uiState.isLoadingConfirmRegion,
                text = stringResource(R.string.general_button_log_in_submit),
                gradient = gradientHorizontalPurpleToPurple,
                gradientDisabled = blueHazeColor, onClick = model::confirmChosenRegion
            )
        }
    }
}

@PreviewDefault
@Composable
private fun ChooseRegionCodeScreenPreview() {
    // The preview renders the full screen, including its koinViewModel lookup.
    ChooseRegionCodeScreen()
}
