package com.selnetor.core_navigation.directions

import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.selnetor.core_navigation.NavigationCommand

// Each screen command is also registered in AllDirections.
object OtherDirections {

    /**
     * Sentinel compared by identity: the navigation collector pops the back stack on it.
     */
    val navigateBack: NavigationCommand = newNavigationCommand("navigateBack")

    val houston = HoustonNavCommand(
        rootRoute = "houston",
        arguments = listOf(
            navArgument(HoustonArgKeys.ERROR_TITLE) { type = NavType.StringType },
            navArgument(HoustonArgKeys.ERROR_MESSAGE) { type = NavType.StringType },
        )
    ).also { AllDirections.list.add(it) }

    val serverProblem: NavigationCommand =
        newNavigationCommand("serverProblem").also { AllDirections.list.add(it) }

    val countryChoice: NavigationCommand =
        newNavigationCommand("countryChoice").also { AllDirections.list.add(it) }

    val updateAppRequired: NavigationCommand =
        newNavigationCommand("updateAppRequired").also { AllDirections.list.add(it) }
}
