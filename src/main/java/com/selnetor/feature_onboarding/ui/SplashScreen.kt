/*
 * Shows the splash screen as a bare violet wavy background and, on the lifecycle create event,
 * tells the view model that the screen exists. The view model is built with the NavController, so
 * any step after that point is up to the view model.
 */
package com.selnetor.feature_onboarding.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import com.selnetor.core_utils.compose.other.OnLifecycleCreateEvent
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.VioletWavyBackgroundBox
import com.selnetor.feature_onboarding.data.getSplashViewModelEmpty
import com.selnetor.feature_onboarding.viewmodels.SplashViewModel
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The view model gets navController as a Koin parameter. The preview passes
 * getSplashViewModelEmpty() instead, so it needs no Koin setup.
 */
@Composable
fun SplashScreen(
    navController: NavController,
    model: SplashViewModel = koinViewModel(parameters = { parametersOf(navController) })
) {
    // The call sits inside OnLifecycleCreateEvent rather than straight in the composable body,
    // which Compose may run again on every recomposition.
    OnLifecycleCreateEvent {
        model.onScreenCreated()
    }

    // The content lambda is empty, so only the background is drawn.
    VioletWavyBackgroundBox {
    }
}

@PreviewDefault
@Composable
private fun SplashScreenPreview() {
    SplashScreen(
        navController = NavController(LocalContext.current),
        model = getSplashViewModelEmpty()
    )
}
