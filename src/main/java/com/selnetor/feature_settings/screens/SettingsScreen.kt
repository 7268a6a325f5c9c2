/*
 * Renders the settings screen: a toolbar, a scrolling list of settings routes, a logout button
 * pinned to the bottom, and one modal bottom sheet whose content is chosen by a SettingsSheetState
 * held in local Compose state. Every request to show or hide the sheet goes through
 * onChangeBottomSheetState, which records the new sheet kind, reports rate and logout
 * presentations to SettingsViewModel, and then animates the sheet in a coroutine. When the sheet
 * itself moves to Hidden, confirmValueChange resets the kind to NoState, and the back button hides
 * the sheet while it is visible. A confirmed logout waits for the view model's callback before it
 * navigates to sign-in, and the view model's isLoading drives a spinner overlay that blocks
 * clicks.
 */
package com.selnetor.feature_settings.screens

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import com.selnetor.core_localization.R
import com.selnetor.core_navigation.directions.OnboardingDirections
import com.selnetor.core_utils.compose.bottom_sheet.BottomSheet
import com.selnetor.core_utils.compose.other.ColumnWithNoOverscroll
import com.selnetor.core_utils.compose.other.OnLifecycleStartEvent
import com.selnetor.core_utils.compose.other.OverlayWithSpinner
import com.selnetor.core_utils.compose.other.Toolbar
import com.selnetor.core_utils.compose.other.rememberLambda
import com.selnetor.core_utils.compose.preview_utils.PreviewWithSelnetorLocales
import com.selnetor.core_utils.compose.theme.LightVioletBackgroundBox
import com.selnetor.core_utils.compose.theme.bgColor2
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_6
import com.selnetor.core_utils.compose.utils.dp_60
import com.selnetor.core_utils.utils.openSelnetorPlayMarketPage
import com.selnetor.feature_settings.components.LogoutButton
import com.selnetor.feature_settings.components.SettingsListOfRoutes
import com.selnetor.feature_settings.components.bottomsheets.LogOutBottomSheetContent
import com.selnetor.feature_settings.components.bottomsheets.RateTheAppBottomSheetContent
import com.selnetor.feature_settings.data.SettingsSheetState
import com.selnetor.feature_settings.data.getEmptySettingsViewModel
import com.selnetor.feature_settings.data.getSettingsDestinations
import com.selnetor.feature_settings.viewmodels.SettingsViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel

@Composable
fun SettingsScreen(
    navController: NavController,
    viewModel: SettingsViewModel = koinViewModel(),
) {
    // Collected as Compose state so a change in isLoading recomposes the spinner overlay at the
    // end.
    val state by viewModel.state.collectAsState()

    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current

    // Recomputed on every lifecycle start, so the notifications route appears or disappears after
    // the user returns from the system permission screen.
    var showNotificationOffRoute by remember { mutableStateOf(false) }

    // Decides which content BottomSheet draws. NoState draws nothing.
    var sheetState by remember { mutableStateOf<SettingsSheetState>(SettingsSheetState.NoState) }
    // confirmValueChange returns true, so every transition is accepted. A move to Hidden from a
    // swipe or outside tap also clears sheetState, so a stale sheet kind is never left behind.
    val bottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true,
        confirmValueChange = { newState ->
            if (newState == ModalBottomSheetValue.Hidden) {
                sheetState = SettingsSheetState.NoState
            }
            true
        }
    )

    // sheetState is assigned before show() is launched, so the sheet already has the right content
    // when it animates in.
    val onChangeBottomSheetState: (SettingsSheetState) -> Unit = rememberLambda { newSettingsSheetState: SettingsSheetState ->
        sheetState = newSettingsSheetState
        when (newSettingsSheetState) {
            SettingsSheetState.RateTheApp -> {
                viewModel.onRateUsPopUpPresented()
                coroutineScope.launch {
                    bottomSheetState.show()
                }
            }

            SettingsSheetState.LogOutTheApp -> {
                viewModel.onLogoutConfirmationPopUpPresented()
                coroutineScope.launch {
                    bottomSheetState.show()
                }
            }

            // Hiding reports nothing to the view model, unlike the two show cases.
            SettingsSheetState.NoState -> {
                coroutineScope.launch {
                    bottomSheetState.hide()
                }
            }
        }
    }
    // Shared by the back handler and both cancel buttons, so every dismissal path runs the same
    // reset.
    val hideSheetCallback = rememberLambda { onChangeBottomSheetState(SettingsSheetState.NoState) }
    val showRateTheAppSheetCallback = rememberLambda { onChangeBottomSheetState(SettingsSheetState.RateTheApp) }

    // The notification permission has to be requested at runtime only above Android 12L
    OnLifecycleStartEvent {
        // Example: on API 33 without the permission this yields true and the route is shown. On
        // API 32 or lower it is false whether or not the permission is granted.
        showNotificationOffRoute = Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2
                && ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.POST_NOTIFICATIONS
        ) != PackageManager.PERMISSION_GRANTED
    }

    LightVioletBackgroundBox {
        // Enabled only while the sheet is visible, so otherwise back falls through to normal
        // navigation.
        BackHandler(
            enabled = bottomSheetState.isVisible
        ) {
            if (bottomSheetState.isVisible) {
                hideSheetCallback()
            }
        }
        Box {
            Column(modifier = Modifier
                .padding(horizontal = dp_16)
                .fillMaxHeight()) {
                Toolbar(
                    title = stringResource(R.string.settings)
                ) {
                    navController.navigateUp()
                }

                Spacer(modifier = Modifier.height(dp_6))

                ColumnWithNoOverscroll {
                    Spacer(modifier = Modifier.height(dp_6))

                    // The rate entry opens the rating sheet through its callback instead of
                    // navigating. The contact entry delegates to the view model with the current
                    // context.
                    SettingsListOfRoutes(
                        navController, getSettingsDestinations(
                            showNotificationOffRoute,
                            rateTheAppCallback = showRateTheAppSheetCallback,
                            contactUsClicked = { viewModel.onContactUsClicked(context) },
                        )
                    )

                    // Extra bottom space so the last route can scroll clear of the pinned logout
                    // bar.
                    Spacer(modifier = Modifier.height(dp_60))
                }
            }

            // Declared after the column and given an opaque background, so it draws over the list
            // content that scrolls beneath it.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(bgColor2)
                    .padding(horizontal = dp_16)
            ) {
                // Reports two events in order: the button click here, then the confirmation
                // presentation inside onChangeBottomSheetState.
                LogoutButton {
                    viewModel.onLogoutButtonClicked()
                    onChangeBottomSheetState(SettingsSheetState.LogOutTheApp)
                }
            }
        }

        BottomSheet(bottomSheetState) {
            when (sheetState) {

                SettingsSheetState.NoState -> {}

                // Rate now opens the store page but leaves the sheet open. Only cancel hides it.
                SettingsSheetState.RateTheApp -> {
                    RateTheAppBottomSheetContent(
                        onCancelClick = {
                            viewModel.onCancelRatingButtonClicked()
                            hideSheetCallback()
                        },
                        onRateNowClick = {
                            viewModel.onRateNowButtonClicked()
                            openSelnetorPlayMarketPage(context)
                        })
                }

                SettingsSheetState.LogOutTheApp -> {
                    LogOutBottomSheetContent(
                        onCancelClick = {
                            viewModel.onLogoutCancelButtonClicked()
                            hideSheetCallback()
                        },
                        onLogOutClick = {
                            viewModel.onLogoutConfirmButtonClicked(context) {
                                // The lambda runs only when the view model invokes it after
                                // handling the logout. It launches in the screen's scope so the
                                // sheet can be hidden while navigating.
                                coroutineScope.launch {
                                    hideSheetCallback()
                                    navController.navigate(OnboardingDirections.signInAccount.destination) {
                                        // popUpTo(0) with inclusive removes every entry from the
                                        // back stack, so back from sign-in cannot return to
                                        // settings.
                                        popUpTo(0) { inclusive = true }
                                    }
                                }
                            }
                        })
                }
            }
        }
        // Placed last in the box so it covers both the screen and the bottom sheet while loading.
        OverlayWithSpinner(isLoading = state.isLoading, preventFromClicks = true)
    }
}

@PreviewWithSelnetorLocales
@Composable
private fun SettingsScreenPreview() {
    // Passes getEmptySettingsViewModel() so the preview does not need Koin.
    SettingsScreen(navController = NavController(LocalContext.current), viewModel = getEmptySettingsViewModel())
}
