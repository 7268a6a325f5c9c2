/*
 * Declares the profile-area navigation commands; only profile keeps the bottom navigation visible,
 * while the history and streak screens hide it.
 */
package com.selnetor.core_navigation.directions

import com.selnetor.core_navigation.NavigationCommand

// Each command is also registered in AllDirections.
object ProfileDirections {

    /**
     * Registration runs when the object is first initialized, so none of these appear in
     * AllDirections.list until ProfileDirections is first accessed.
     */
    val profile: NavigationCommand =
        newNavigationCommand("profile", isBottomNavigationVisible = true).also { AllDirections.list.add(it) }

    val stepHistory: NavigationCommand =
        newNavigationCommand("stepHistory", isBottomNavigationVisible = false).also { AllDirections.list.add(it) }

    val pointsHistory: NavigationCommand =
        newNavigationCommand("pointsHistory", isBottomNavigationVisible = false).also { AllDirections.list.add(it) }

    val streakInfo: NavigationCommand =
        newNavigationCommand("streakInfo", isBottomNavigationVisible = false).also { AllDirections.list.add(it) }

}
