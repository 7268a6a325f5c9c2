/*
 * Builds the main activity's Compose UI and ties its state to the activity's navigation manager
 * and view model. The flags for the bottom bar and for the no-internet, server-error and region
 * sheets, plus the app-update state, are created once and handed to collector coroutines. Every
 * LaunchedEffect is keyed on Unit, so it starts once and is cancelled when the content leaves
 * composition. The Scaffold draws the bottom bar and the navigation content. Pop-ups, error
 * feedback, the no-internet sheet and the update screen follow, each shown only while its state
 * allows.
 */
package com.selnetor

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.compose.rememberNavController
import com.selnetor.core_navigation.directions.AllDirections
import com.selnetor.core_utils.compose.bottom_sheet.NoInternetConnectionBottomSheet
import com.selnetor.core_utils.compose.other.ErrorFeedback
import com.selnetor.core_utils.compose.screens.AppUpdateScreen
import com.selnetor.core_utils.compose.screens.AppUpdateState
import com.selnetor.core_utils.compose.utils.dp_75
import com.selnetor.navigation.PopUpHost
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

internal class MainActivityContent(private val activity: MainActivity) {
    @Composable
    operator fun invoke() {
        // Stored on the activity so its extension functions, such as navigateToSignInAccount, can
        // navigate; rememberNavController returns the same controller across recompositions.
        activity.navController = rememberNavController()
        // Saveable flags survive configuration changes. The update state is only remembered
        // because the navigation manager supplies it again.
        val bottomBarVisible = rememberSaveable(init = IsBottomBarVisible)
        val noInternetConnectionVisible = rememberSaveable(init = NoInternetConnectionIsVisible)
        val serverExceptionVisible = rememberSaveable(init = ServerExceptionIsVisible)
        val choosingRegionVisible = rememberSaveable(init = ChoosingRegionCodeIsVisible)
        val appUpdateState = remember {
            mutableStateOf<AppUpdateState?>(null)
        }

        // Reading state.value below subscribes this composable, so a new error message triggers
        // recomposition.
        val state = activity.viewModel.state.collectAsState()

        val sheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true,
            // Keeps the sheet from being dismissed while there is no connection
            confirmValueChange = remember(noInternetConnectionVisible) {
                NoInternetSheetStateLambda(noInternetConnectionVisible)
            },
        )

        // The navigation manager supplies the update state; a pending update hides the bottom bar
        // so the update screen is not overlapped.
        LaunchedEffect(Unit) {
            activity.collectShowAppUpdateScreen(appUpdateState)
        }
        LaunchedEffect(Unit) {
            // Only non-null states pass, so any pending update state forces the bottom bar off.
            snapshotFlow { appUpdateState.value }
                .filter { it != null }
                .collectLatest {
                    bottomBarVisible.value = false
                }
        }

        LaunchedEffect(Unit) {
            // snapshotFlow also emits the initial null, so visibility is recomputed from the
            // current route at startup and whenever an update clears; with no destination yet, the
            // route is null and the bar stays hidden.
            snapshotFlow { appUpdateState.value }
                .filter { it == null }
                .collectLatest {
                    bottomBarVisible.value =
                        activity.navController?.currentDestination?.route in bottomNavItemsRoutes
                }
        }

        LaunchedEffect(Unit) {
            snapshotFlow { appUpdateState.value }
                .filter { it == null }
                .collectLatest {
                    // Runs at startup and again after each update state clears; collectLatest
                    // cancels a collection that is still running when a new null arrives.
                    collectVersionsUpdateInfo(activity)
                }
        }

        LaunchedEffect(Unit) {
            // distinctUntilChanged passes only flips, so the exit dialog is disabled exactly while
            // the update is Required and re-enabled when it becomes anything else, including null.
            snapshotFlow { appUpdateState.value == AppUpdateState.Required }
                .distinctUntilChanged()
                .collectLatest { shouldPause ->
                    activity.canShowExitAppDialog.value = !shouldPause
                }
        }

        LaunchedEffect(Unit) {
            // Built with the update state and the bottom-bar flag and invoked inside this effect,
            // so it is cancelled along with the composition.
            AddDestinationListenerCoroutine(activity, appUpdateState, bottomBarVisible)()
        }

        // The navigation manager's commands, sheets and the retry failures.
        LaunchedEffect(Unit) {
            // Two different collectors: this receiver call also takes the bottom-bar flag, while
            // the top-level function below takes only the update state.
            launch { activity.collectNavigationCommands(appUpdateState, bottomBarVisible) }
            launch { collectNavigationCommands(activity, appUpdateState) }
            launch { collectNavigationWithArgs(activity, bottomBarVisible) }
            // Each sheet has separate show and hide collectors sharing one flag, so they run as
            // sibling coroutines and none blocks another.
            launch { collectNoInternetSheet(activity, sheetState, noInternetConnectionVisible) }
            launch { collectHideNoInternetConnectionSheet(activity, sheetState, noInternetConnectionVisible) }
            launch { collectShowServerExceptionSheet(activity, serverExceptionVisible) }
            launch { collectHideServerExceptionSheet(activity, serverExceptionVisible) }
            launch { activity.collectShowChoosingRegionCodeSheet(choosingRegionVisible) }
            launch { activity.collectHideChoosingRegionCodeSheet(choosingRegionVisible) }
            launch { observeRetryFailed(activity) }
        }

        // The starting false value emits once, so the launching deep link is handled at launch and
        // again each time the server error flag clears.
        LaunchedEffect(Unit) {
            snapshotFlow { serverExceptionVisible.value.not() }
                .filter { it }
                .collectLatest {
                    activity.checkForDeepLinkOnStart()
                }
        }

        LaunchedEffect(Unit) {
            // A required update turns the no-internet sheet off through the navigation manager,
            // matching the condition that renders the sheet below.
            snapshotFlow { appUpdateState.value }
                .filter { it == AppUpdateState.Required }
                .collectLatest {
                    activity.navigationManager.setNoInternetConnectionSheetVisibility(false)
                }
        }

        Scaffold(
            modifier = Modifier
                .navigationBarsPadding()
                .imePadding(),
            bottomBar = {
                if (bottomBarVisible.value) {
                    // Receives the same flag that gates it.
                    BottomBarContent(activity, bottomBarVisible)()
                }
            },
            content = { paddingValues ->
                NavigationContent(activity)(paddingValues)
            },
        )

        // Composed after the Scaffold, outside its content slot, with the activity's popUpManager
        // and rateManager.
        PopUpHost(
            activity.popUpManager,
            activity.rateManager
        )

        // A null or blank message shows nothing; otherwise the feedback sits bottom-centre, raised
        // dp_75 above the bottom edge.
        if (!state.value.errorMessage.isNullOrBlank()) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(bottom = dp_75),
                content = {
                    ErrorFeedback(state.value.errorMessage)
                },
                contentAlignment = Alignment.BottomCenter,
            )
        }

        // The sheet is suppressed while an update is Required even if the flag is still set; the
        // update screen below shows instead.
        if (noInternetConnectionVisible.value && appUpdateState.value != AppUpdateState.Required) {
            // Full-screen box with a disabled click handler, composed before the sheet.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clickable(enabled = false, onClick = {}),
            )
            // Once the connection is back, the sheet is cleared through the navigation manager and
            // the failed call is retried.
            NoInternetConnectionBottomSheet(sheetState, InternetRestoredHandler(activity))
        }

        // Composed last, after the error feedback and the sheet, for any non-null update state.
        appUpdateState.value?.let { appUpdateState ->
            AppUpdateScreen(
                Modifier.fillMaxSize(),
                appUpdateState
            )
        }
    }
}

/**
 * Creates a fresh wrapper on each call; the state lives in remember slots, not in the instance.
 */
@Composable
internal fun MainScreen(activity: MainActivity) = MainActivityContent(activity)()

/**
 * Routes whose screens show the bottom bar.
 */
private val bottomNavItemsRoutes
    get() = AllDirections.list.filter { it.isBottomNavigationVisible }.map { it.destination }
