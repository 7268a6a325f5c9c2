package com.selnetor

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.selnetor.presentation.composable.BottomNavMenu

/**
 * Composable function for the bottom bar of the main activity.
 *
 * This function is responsible for displaying the bottom navigation menu.
 *
 * @param isBottomBarVisible indicates whether the bottom navigation bar is visible.
 */
internal class BottomBarContent(
	private val activity: MainActivity,
	private val isBottomBarVisible: MutableState<Boolean>,
) {
	@Composable
	operator fun invoke() {
		// Nothing is drawn while navController is null. Reading isBottomBarVisible.value here
		// redraws the menu when navigation changes it.
		activity.navController?.let { navController ->
			BottomNavMenu(
				navController = navController,
				featureFlagManager = activity.featureFlagManager,
				isVisible = isBottomBarVisible.value,
			)
		}
	}
}
