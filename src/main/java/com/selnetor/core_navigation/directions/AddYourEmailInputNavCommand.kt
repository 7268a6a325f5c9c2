/*
 * Describes a navigation target that takes one string argument, with its route pattern built from
 * rootRoute and the argument names.
 */
package com.selnetor.core_navigation.directions

import androidx.navigation.NamedNavArgument
import com.selnetor.core_navigation.ExtendedNavCommand

class AddYourEmailInputNavCommand(
    override val rootRoute: String,
    override val arguments: List<NamedNavArgument> = emptyList(),
    override val isBottomNavigationVisible: Boolean = false
) : ExtendedNavCommand(), (String) -> String {

    /**
     * Invoking the command with an email passes it to generateRoute to form a concrete route.
     */
    override fun invoke(email: String): String {
        return generateRoute(this, email)
    }

    /**
     * With the default empty arguments, the pattern is built from rootRoute alone.
     */
    override val destination = generateArgRoute(rootRoute, *arguments.map { it.name }.toTypedArray())
}
