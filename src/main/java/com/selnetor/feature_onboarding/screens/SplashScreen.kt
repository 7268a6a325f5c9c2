/*
 * Splash screen that passes the view model's onScreenCreated to OnLifecycleCreateEvent as the
 * create-event handler, then wraps an empty body in the app theme.
 */
package com.selnetor.feature_onboarding.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import com.selnetor.core_utils.compose.theme.SelnetorTheme
import com.selnetor.core_utils.utils.OnLifecycleCreateEvent
import com.selnetor.feature_onboarding.viewmodels.SplashViewModel
import com.selnetor.feature_onboarding.viewmodels.emptySplashViewModel

@Composable
fun SplashScreen(viewModel: SplashViewModel) {

    // Remembered per viewModel, so recompositions pass the same handler instance and a new view
    // model produces a new one.
    val parsedIntentHandler = remember(viewModel) { { viewModel.onScreenCreated() } }

    OnLifecycleCreateEvent(onEvent = parsedIntentHandler)

    SelnetorTheme {

    }
}

@Preview
@Composable
private fun SplashScreenPreview() {
    SplashScreen(emptySplashViewModel)
}
