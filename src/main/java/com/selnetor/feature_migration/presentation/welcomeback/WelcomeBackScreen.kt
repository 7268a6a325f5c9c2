/*
 * Shows a welcome-back screen: an image, a text block and a gradient "get started" button stacked
 * toward the bottom of a full-size surface that sits below the status bar. Its three dependencies
 * default to instances looked up in the Koin global context, or can be passed in directly, as the
 * preview does. Tapping the button starts a coroutine on the main dispatcher. That coroutine calls
 * recognizeWhereToGo on the recognizer with the nav controller and feature flag manager, and that
 * call picks the next destination.
 */
package com.selnetor.feature_migration.presentation.welcomeback

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController

import com.selnetor.core_navigation.recognizeWhereToGo
import com.selnetor.core_navigation.domain.PopUpManager
import com.selnetor.core_navigation.domain.PreviewPopUpManager
import com.selnetor.core_utils.compose.buttons.GradientButton
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.gradientHorizontalPurpleLightMelrose
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_32
import com.selnetor.core_utils.compose.utils.dp_64
import com.selnetor.core_utils.compose.utils.dp_90
import com.selnetor.core_utils.storage.IsUserAuthenticatedOrNotRecognizer
import com.selnetor.core_utils.storage.emptyIsUserAuthenticatedOrNotRecognizer
import com.selnetor.core_utils.utils.FeatureFlagManager
import com.selnetor.feature_migration.R
import com.selnetor.feature_migration.presentation.welcomeback.components.TextBlock
import com.selnetor.feature_migration.presentation.welcomeback.components.WelcomeBackScreenSurface
import com.selnetor.core_localization.R as localResources

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.core.context.GlobalContext

@Composable
fun WelcomeBackScreen(
    navController: NavController,
    recognizer: IsUserAuthenticatedOrNotRecognizer = remember { GlobalContext.get().get() },
    popUpManager: PopUpManager = remember { GlobalContext.get().get() },
    featureFlagManager: FeatureFlagManager = remember { GlobalContext.get().get() },
) {
    // The scope belongs to this composition, so any coroutine the button launches is cancelled
    // once the screen leaves composition.
    val coroutineScope: CoroutineScope = rememberCoroutineScope()

    WelcomeBackScreenSurface(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues = WindowInsets.statusBars.asPaddingValues()),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.drawable.welcome_back_img),
            contentDescription = stringResource(id = R.string.cd_welcome_back_image_description),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dp_32),
            contentScale = ContentScale.FillWidth
        )

        Spacer(modifier = Modifier.height(dp_64))

        TextBlock()

        Spacer(modifier = Modifier.height(dp_90))

        GradientButton(
            modifier = Modifier.padding(start = dp_16, end = dp_16, bottom = dp_16),
            text = stringResource(id = localResources.string.general_button_edit_get_started),
            gradient = gradientHorizontalPurpleLightMelrose
        ) {
            // Launching on Dispatchers.Main keeps the navigation done through navController on the
            // main thread, and each tap starts its own coroutine.
            coroutineScope.launch(Dispatchers.Main) {
                recognizer.recognizeWhereToGo(
                    navController = navController,
                    featureFlagManager = featureFlagManager
                )
            }
        }
    }
}

@PreviewDefault
@Composable
private fun WelcomeBackScreenPreview() {
    // The preview passes the empty recognizer and a preview pop-up manager by position, and
    // featureFlagManager falls back to its default.
    WelcomeBackScreen(
        NavController(context = LocalContext.current),
        emptyIsUserAuthenticatedOrNotRecognizer,
        PreviewPopUpManager()
    )
}
