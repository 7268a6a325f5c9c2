package com.selnetor

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import com.selnetor.navigation.NavigationGraph

/**
 * Composable function for navigation content.
 *
 * This function is responsible for rendering the navigation content.
 *
 * @param paddingValues the padding values of the content
 */
internal class NavigationContent(private val activity: MainActivity) {
	@Composable
	operator fun invoke(paddingValues: PaddingValues) {
		// Nothing is rendered while navController is null. It is the same controller that
		// NavigationCommandCollector navigates.
		activity.navController?.let { navController -> NavigationGraph(navController) }
	}
}
