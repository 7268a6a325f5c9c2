/*
 * Defines the navigation commands of the authentication flow as properties of this object, and
 * each one adds itself to the shared AllDirections.list set as it is created. The set is filled
 * only when this object is first accessed, so AllDirections.list holds these commands only after
 * some code has touched AuthenticationDirections.
 */
package com.selnetor.core_navigation.directions

import androidx.navigation.NamedNavArgument
import com.selnetor.core_navigation.NavigationCommand

object AuthenticationDirections {

    val default: NavigationCommand = object : NavigationCommand() {
        override val arguments = emptyList<NamedNavArgument>()
        // The empty route string has no arguments and keeps the bottom navigation visible.
        override val destination = ""
        override val isBottomNavigationVisible = true
    }.also { AllDirections.list.add(it) }

    val welcome: NavigationCommand = object : NavigationCommand() {
        override val isBottomNavigationVisible = false
        override val arguments = emptyList<NamedNavArgument>()
        override val destination = "welcome"
    }.also { AllDirections.list.add(it) }

    val phoneAuth: NavigationCommand = object : NavigationCommand() {
        override val isBottomNavigationVisible = false
        override val arguments = emptyList<NamedNavArgument>()
        override val destination = "phoneAuth"
    }.also { AllDirections.list.add(it) }

    val verificationCode: NavigationCommand = object : NavigationCommand() {
        override val isBottomNavigationVisible = false
        override val arguments = emptyList<NamedNavArgument>()
        override val destination = "verificationCode"
    }.also { AllDirections.list.add(it) }

    /**
     * Built with the newNavigationCommand helper rather than an anonymous subclass. Besides
     * default, it is the only command here that shows the bottom navigation.
     */
    val dashboard = newNavigationCommand(
        "dashboard",
        isBottomNavigationVisible = true
    ).also { AllDirections.list.add(it) }
}
