/*
 * Shows the settings screen that explains how to use the app, inside a light violet background and
 * a toolbar screen that receives the NavController. The view model comes from Koin by default. Its
 * state flow is collected into Compose state, and its pointValue feeds the info block under an
 * intro text.
 */
package com.selnetor.feature_settings.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController

import com.selnetor.core_localization.R
import com.selnetor.core_utils.compose.other.ColumnWithNoOverscroll
import com.selnetor.core_utils.compose.other.OnLifecycleStartEvent
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.texts.TextRegular
import com.selnetor.core_utils.compose.theme.LightVioletBackgroundBox
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_40
import com.selnetor.feature_settings.components.HowToUseSelnetorInfoBlock
import com.selnetor.feature_settings.components.InfoScreenWithToolbar
import com.selnetor.feature_settings.viewmodels.SettingsHowToUseSelnetorViewModel

import org.koin.androidx.compose.koinViewModel

@Composable
internal fun SettingsHowToUseSelnetorScreen(
    navController: NavController,
    model: SettingsHowToUseSelnetorViewModel = koinViewModel()
) {
    // Because this is collected as Compose State, every state the view model emits recomposes the
    // readers of state.value.
    val state = model.state.collectAsState()

    // Calling onStartScreen through this lifecycle hook, not directly in the composable body,
    // keeps recompositions from calling it again.
    OnLifecycleStartEvent {
        model.onStartScreen()
    }

    LightVioletBackgroundBox {
        // The content slot gets 16 padding on each side and 40 at the bottom, with none at the
        // top.
        InfoScreenWithToolbar(
            navController = navController,
            title = stringResource(R.string.settings_information_how_to_use),
            contentPaddings = PaddingValues(start = dp_16, end = dp_16, bottom = dp_40),
        ) {
            ColumnWithNoOverscroll(Modifier.fillMaxSize()) {
                TextRegular(text = stringResource(id = R.string.settings_how_to_use_info_1))
                Spacer(Modifier.height(dp_40))
                HowToUseSelnetorInfoBlock(state.value.pointValue)
            }
        }
    }
}

@PreviewDefault
@Composable
private fun SettingsHowToUseSelnetorScreenPreview() {
    // The preview still resolves the view model through koinViewModel, so it renders only where
    // Koin can supply one.
    SettingsHowToUseSelnetorScreen(navController = NavController(LocalContext.current))
}
