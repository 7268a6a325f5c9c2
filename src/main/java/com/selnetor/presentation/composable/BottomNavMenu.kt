/*
 * Builds the bottom navigation bar as an ordered list of tabs and passes it, with the
 * NavController and a visibility flag, to BottomNavigationBar. The feature-flag state is collected
 * with collectAsState, so a change in the flags recomposes the menu and can add or remove the
 * leaderboard tab. Every tab click runs one shared handler that navigates with restoration to that
 * tab's destination.
 */
package com.selnetor.presentation.composable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController

import com.selnetor.R
import com.selnetor.core_navigation.directions.AuthenticationDirections
import com.selnetor.core_navigation.directions.LeaderboardsDirections
import com.selnetor.core_navigation.directions.ProfileDirections
import com.selnetor.core_navigation.directions.ShopDirections
import com.selnetor.core_navigation.utils.navigateWithRestoration
import com.selnetor.core_utils.compose.other.rememberLambda
import com.selnetor.core_utils.utils.FeatureFlagKey
import com.selnetor.core_utils.utils.FeatureFlagManager
import com.selnetor.core_utils.utils.newOffersCount
import com.selnetor.core_utils.utils.isFlagEnabled
import com.selnetor.navigation.BottomNavItem
import com.selnetor.navigation.BottomNavigationBar

/**
 * Tab order is home, then leaderboards when enabled, then shop, then profile. isVisible is passed
 * on unchanged as isBottomBarVisible.
 */
@Composable
fun BottomNavMenu(
    navController: NavController,
    featureFlagManager: FeatureFlagManager,
    isVisible: Boolean
) {

    // Only the clicked item's navigationCommand.destination is used, so the label, icons and badge
    // never affect where navigation goes.
    val onItemClick: (BottomNavItem) -> Unit = rememberLambda { bottomNavItem: BottomNavItem ->
        navController.navigateWithRestoration(bottomNavItem.navigationCommand.destination)
    }

    // listOfNotNull drops the null left by a disabled flag, so the bar gets three tabs instead of
    // four. Labels come from the localization module's strings, and icons come from this module's
    // R.
    BottomNavigationBar(
        listOfNotNull(
            BottomNavItem(
                name = stringResource(com.selnetor.core_localization.R.string.bottom_menu_home),
                icon = R.drawable.ic_home,
                iconPressed = R.drawable.ic_home_pressed,
                navigationCommand = AuthenticationDirections.dashboard
            ),
            // Leaderboard tab is shown only when its feature flag is on
            if (featureFlagManager.state.collectAsState().value.isFlagEnabled(FeatureFlagKey.LeaderboardEnabledKey)) {
                // This item is only built on this branch, so its string lookup is skipped while
                // the flag is off.
                BottomNavItem(
                    name = stringResource(com.selnetor.core_localization.R.string.leaderboards_title),
                    icon = R.drawable.ic_leaderboards,
                    iconPressed = R.drawable.ic_leaderboards_pressed,
                    navigationCommand = LeaderboardsDirections.leaderboardsHome
                )
            } else null,
            BottomNavItem(
                name = stringResource(com.selnetor.core_localization.R.string.bottom_menu_shop),
                icon = R.drawable.ic_marketplace,
                iconPressed = R.drawable.ic_markeplace_pressed,
                navigationCommand = ShopDirections.shop,
                badgeCount = newOffersCount.value
            ),
            BottomNavItem(
                name = stringResource(com.selnetor.core_localization.R.string.bottom_menu_profile),
                icon = R.drawable.ic_profile,
                iconPressed = R.drawable.ic_profile_pressed,
                navigationCommand = ProfileDirections.profile
            )),
        navController,
        onItemClick = onItemClick,
        isBottomBarVisible = isVisible )
}
