/*
 * Shows a static explanation of streaks: a toolbar with a back action and a localized body text,
 * laid out over a violet background. The view model is resolved through Koin and is only notified
 * via OnLifecycleStartEvent; it supplies nothing to the layout. The preview renders the same
 * screen with a bare NavController.
 */
package com.selnetor.feature_profile.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController

import com.selnetor.core_localization.R
import com.selnetor.core_utils.compose.other.ColumnWithNoOverscroll
import com.selnetor.core_utils.compose.other.OnLifecycleStartEvent
import com.selnetor.core_utils.compose.other.Toolbar
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.texts.TextRegular
import com.selnetor.core_utils.compose.theme.LightVioletBackgroundBox
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_44
import com.selnetor.feature_profile.viewmodels.StreakInfoScreenViewModel

import org.koin.androidx.compose.koinViewModel

@Composable
fun StreakInfoScreen(navController: NavController) {
    // koinViewModel returns the instance held by the current ViewModelStoreOwner, so recomposition
    // reuses it instead of creating a new one.
    val model = koinViewModel<StreakInfoScreenViewModel>()

    OnLifecycleStartEvent {
        model.onScreenStarted()
    }

    LightVioletBackgroundBox {
        ColumnWithNoOverscroll(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .padding(top = dp_16, start = dp_16, end = dp_16),
        ) {
            Toolbar(
                title = stringResource(id = R.string.info_streak_title),
            ) {
                // Back returns to the previous destination in the caller's navigation stack rather
                // than to a fixed route.
                navController.navigateUp()
            }

            Spacer(modifier = Modifier.height(dp_44))

            TextRegular(
                text = stringResource(id = R.string.info_streak_body),
            )
        }
    }
}

@Composable
@PreviewDefault
private fun StreakInfoScreenPreview() {
    val activity = LocalContext.current

    // The screen only needs a NavController for its back action, so a plain instance built from
    // the preview context is enough to render it.
    StreakInfoScreen(NavController(activity))
}
