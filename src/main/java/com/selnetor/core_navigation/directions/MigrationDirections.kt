/*
 * Creates the welcomeBack command, adding it to AllDirections.list on first object access.
 */
package com.selnetor.core_navigation.directions

import com.selnetor.core_navigation.NavigationCommand

object MigrationDirections {
    val welcomeBack: NavigationCommand = newNavigationCommand("welcomeBack").also { AllDirections.list.add(it) }
}
