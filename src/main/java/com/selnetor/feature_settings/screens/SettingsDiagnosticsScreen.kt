/*
 * Shows the diagnostics screen: a toolbar with back navigation, the diagnostics text with a
 * prompt, a loading overlay and an error feedback area, all driven by the view model's state flow.
 * A long press on the content calls the view model with the current context, and any new state it
 * emits recomposes the screen. A preview builds the screen with an empty view model.
 */
package com.selnetor.feature_settings.screens

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.selnetor.core_localization.R
import com.selnetor.core_utils.compose.other.ColumnWithNoOverscroll
import com.selnetor.core_utils.compose.other.ErrorFeedback
import com.selnetor.core_utils.compose.other.ErrorFeedbackBox
import com.selnetor.core_utils.compose.other.OverlayWithSpinner
import com.selnetor.core_utils.compose.other.Toolbar
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.LightVioletBackgroundBox
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.feature_settings.components.DiagnosticsInfoBlock
import com.selnetor.feature_settings.components.DiagnosticsPromptBlock
import com.selnetor.feature_settings.data.getEmptySettingsDiagnosticsViewModel
import com.selnetor.feature_settings.viewmodels.SettingsDiagnosticsViewModel
import org.koin.androidx.compose.koinViewModel

@Composable
fun SettingsDiagnosticsScreen(
    navController: NavController,
    model: SettingsDiagnosticsViewModel = koinViewModel()
) {
    // Each new value emitted by the state flow triggers recomposition of everything below that
    // reads it.
    val state by model.state.collectAsState()
    // Captured here because the long-press lambda runs outside composition, where LocalContext
    // cannot be read.
    val context = LocalContext.current
    LightVioletBackgroundBox {
        ErrorFeedbackBox(
            modifier = Modifier.padding(bottom = dp_16),
            contentAlignment = Alignment.BottomCenter
        ) {
            // Shows state.copyMessage at the bottom centre, lifted 16 dp from the edge.
            ErrorFeedback(state.copyMessage)
        }

        Column(modifier = Modifier.padding(horizontal = dp_16)) {
            Toolbar(stringResource(R.string.settings_support_diagnostics_page)) {
                navController.navigateUp()
            }
            Box {
                // fillMaxHeight makes the long-press area span the full height, not just the text.
                // The pointerInput key restarts the gesture detector whenever diagnosticsInfo
                // changes.
                ColumnWithNoOverscroll(
                    Modifier
                        .fillMaxHeight()
                        .pointerInput(
                                state.diagnosticsInfo
                        ) {
                            // Long press on the diagnostics content hands it to the view model
                            detectTapGestures(
                                    onLongPress = { model.onLongPressed(context) },
                            )
                        }
                ) {
                    DiagnosticsInfoBlock(state.diagnosticsInfo)
                    DiagnosticsPromptBlock()
                }

                // Placed after the column in the same Box, so it draws over the content while
                // state.isLoading is true.
                OverlayWithSpinner(state.isLoading)
            }
        }
    }
}

@PreviewDefault
@Composable
private fun SettingsDiagnosticsScreenPreview() {
    val context = LocalContext.current
    // Passes the empty view model directly, so the preview does not need Koin.
    SettingsDiagnosticsScreen(
        NavController(context),
        getEmptySettingsDiagnosticsViewModel()
    )
}
