/*
 * Describes a navigation target that takes two strings and a boolean, with its route pattern built
 * from rootRoute and the argument names.
 */
package com.selnetor.core_navigation.directions

import androidx.navigation.NamedNavArgument
import com.selnetor.core_navigation.ExtendedNavCommand

class ChoosingRegionWithEmailNavCommand(
    override val rootRoute: String,
    override val arguments: List<NamedNavArgument> = emptyList(),
    override val isBottomNavigationVisible: Boolean = false
) : ExtendedNavCommand(), (String, String, Boolean) -> String {

    /**
     * Hands the email, the digit code and the flag to generateRoute in that order to form a
     * concrete route.
     */
    override fun invoke(email: String, digitCode: String, isUseNotificationsConfirmed: Boolean): String {
        return generateRoute(this, email, digitCode, isUseNotificationsConfirmed)
    }

    /**
     * With the default empty arguments, the pattern is built from rootRoute alone.
     */
    override val destination = generateArgRoute(rootRoute, *arguments.map { it.name }.toTypedArray())
}
