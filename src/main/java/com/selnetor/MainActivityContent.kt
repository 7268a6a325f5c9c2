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
import com.selnetor.core_utils.compose.bottom_sheet.NoInternetConnectionBottomSheet
import com.selnetor.core_utils.compose.other.ErrorFeedback
import com.selnetor.core_utils.compose.screens.AppUpdateScreen
import com.selnetor.core_utils.compose.screens.AppUpdateState
import com.selnetor.core_utils.compose.utils.dp_75
import com.selnetor.navigation.PopUpHost
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

internal class MainActivityContent(private val activity: MainActivity) {
    @Composable
    operator fun invoke() {
        // Stored on the activity so code outside this composable can navigate; the back stack
        // effect below reads it after this assignment.
        activity.navController = rememberNavController()
        // Saveable flags survive configuration changes. The update state is only remembered
        // because the view model supplies it again.
        val bottomBarVisible = rememberSaveable { mutableStateOf(false) }
        val noInternetConnectionVisible = rememberSaveable { mutableStateOf(false) }
        val serverExceptionVisible = rememberSaveable { mutableStateOf(false) }
        val choosingRegionVisible = rememberSaveable { mutableStateOf(false) }
        val appUpdateState = remember {
            mutableStateOf<AppUpdateState?>(null)
        }

        val state = activity.viewModel.state.collectAsState()

        val sheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true,
            // Keeps the sheet from being dismissed while there is no connection
            confirmStateChange = remember(noInternetConnectionVisible) {
                { value: ModalBottomSheetValue ->
                    value != ModalBottomSheetValue.Hidden || !noInternetConnectionVisible.value
                }
            },
        )

        // A pending update hides the bottom bar so the update screen is not overlapped.
        LaunchedEffect(Unit) {
            activity.viewModel.state
                .map { it.appUpdateState }
                .distinctUntilChanged()
                .collectLatest {
                    appUpdateState.value = it
                    if (it != null) {
                        bottomBarVisible.value = false
                    }
                }
        }

        // snapshotFlow emits the starting null too, so the bar is set from the current route at
        // launch and again whenever an update state clears.
        LaunchedEffect(Unit) {
            snapshotFlow { appUpdateState.value }
                .filter { it == null }
                .collectLatest {
                    bottomBarVisible.value =
                        activity.navController?.currentDestination?.route in bottomNavItemsRoutes
                }
        }

        // Runs at launch and after each change back to null, so the update check is repeated once
        // the update screen goes away.
        LaunchedEffect(Unit) {
            snapshotFlow { appUpdateState.value }
                .filter { it == null }
                .collectLatest {
                    activity.viewModel.rerequestAppUpdateState()
                }
        }

        // The exit dialog is blocked only while an update is Required.
        LaunchedEffect(Unit) {
            activity.viewModel.state
                .map { it.appUpdateState == AppUpdateState.Required }
                .distinctUntilChanged()
                .collectLatest { shouldPause ->
                    activity.canShowExitAppDialog.value = !shouldPause
                }
        }

        LaunchedEffect(Unit) {
            activity.navController?.currentBackStackEntryFlow?.collect {
                bottomBarVisible.value = it.destination.route in bottomNavItemsRoutes
            }
        }

        // The flag must be cleared before hide(), because confirmStateChange refuses Hidden while
        // the flag is still true.
        LaunchedEffect(Unit) {
            activity.viewModel.state
                .map { it.noInternetConnectionVisible }
                .distinctUntilChanged()
                .collectLatest {
                    noInternetConnectionVisible.value = it
                    if (!it && sheetState.isVisible) {
                        sheetState.hide()
                    }
                }
        }

        // Shows the sheet each time the flag turns true; hiding is handled in the effect above.
        LaunchedEffect(Unit) {
            snapshotFlow { noInternetConnectionVisible.value }
                .filter { it }
                .collectLatest {
                    sheetState.show()
                }
        }

        LaunchedEffect(Unit) {
            activity.viewModel.state
                .map { it.serverExceptionVisible }
                .distinctUntilChanged()
                .collectLatest {
                    serverExceptionVisible.value = it
                }
        }

        // The starting false value emits once, so init() runs at launch and again each time the
        // server error flag clears.
        LaunchedEffect(Unit) {
            snapshotFlow { serverExceptionVisible.value.not() }
                .filter { it }
                .collectLatest {
                    activity.viewModel.init()
                }
        }

        LaunchedEffect(Unit) {
            activity.viewModel.state
                .map { it.choosingRegionCodeVisible }
                .distinctUntilChanged()
                .collectLatest {
                    choosingRegionVisible.value = it
                }
        }

        // As above: initRegionCode() runs at launch and after each time region choosing ends.
        LaunchedEffect(Unit) {
            snapshotFlow { choosingRegionVisible.value.not() }
                .filter { it }
                .collectLatest {
                    activity.viewModel.initRegionCode()
                }
        }

        // A Required update takes over the screen, so the no-connection sheet is cleared.
        LaunchedEffect(Unit) {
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
                    ExposedSquareBottomNavigation(navController = activity.navController)
                }
            },
            content = { paddingValues ->
                ScaffoldContent(activity, paddingValues)
            },
        )

        PopUpHost(
            activity.popUpManager,
            activity.rateManager
        )

        // distinctUntilChanged with filter refreshes once per change to true, not for repeated
        // trues.
        LaunchedEffect(Unit) {
            activity.viewModel.updateSubscriptionsFlow()
                .distinctUntilChanged()
                .filter { it }
                .collectLatest {
                    activity.viewModel.updateSubscriptions()
                    activity.viewModel.updateObservedUserSubscriptions()
                }
        }

        // Blank or null messages show nothing. The padding keeps the error above the bottom area.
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

        // Suppressed when an update is Required, since that screen covers everything.
        if (noInternetConnectionVisible.value && appUpdateState.value != AppUpdateState.Required) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clickable(enabled = false, onClick = {}),
            )
            // Dismissing the sheet clears the flag through the navigation manager, not only
            // locally.
            NoInternetConnectionBottomSheet(sheetState) { _, _ ->
                activity.navigationManager.setNoInternetConnectionSheetVisibility(false)
            }
        }

        // Drawn last in this composable, so it sits on top of the content above.
        appUpdateState.value?.let { appUpdateState ->
            AppUpdateScreen(
                Modifier.fillMaxSize(),
                appUpdateState
            )
        }

        LaunchedEffect(Unit) {
            activity.viewModel.emailVerificationSuccessFlow()
                .distinctUntilChanged()
                .filter { it }
                .collectLatest {
                    activity.navigateToSignInAccount()
                }
        }
    }
}
