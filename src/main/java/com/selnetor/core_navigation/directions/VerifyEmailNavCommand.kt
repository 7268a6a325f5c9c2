/*
 * Builds a route pattern with one placeholder per declared argument name; calling it with an offer
 * id returns a route from generateRoute.
 */
package com.selnetor.core_navigation.directions

import androidx.navigation.NamedNavArgument

import com.selnetor.core_navigation.ExtendedNavCommand

class VerifyEmailNavCommand(
    override val rootRoute: String,
    override val arguments: List<NamedNavArgument> = emptyList(),
    override val isBottomNavigationVisible: Boolean = false,
) : ExtendedNavCommand(), (String) -> String {

    override val destination: String =
        generateArgRoute(rootRoute, names = *arguments.map { it.name }.toTypedArray())

    override fun invoke(offerID: String): String {
        return generateRoute(this, offerID)
    }
}
