/*
 * Builds routes to the favourites screen from an integer coins balance. The destination pattern
 * comes from rootRoute and the argument names, and invoking the command forwards the balance to
 * generateRoute.
 */
package com.selnetor.core_navigation.directions

import androidx.navigation.NamedNavArgument
import com.selnetor.core_navigation.ExtendedNavCommand

class FavouritesNavCommand(
    override val rootRoute: String,
    override val arguments: List<NamedNavArgument> = emptyList(),
    override val isBottomNavigationVisible: Boolean = false,
) : ExtendedNavCommand(),
    (Int) -> String {
    override val destination: String = generateArgRoute(
        rootRoute,
        *arguments.map { it.name }.toTypedArray()
    )

    override fun invoke(favouritesCoinsBalance: Int): String {
        // The balance is converted to text first, so 120 is passed as "120".
        return generateRoute(this, favouritesCoinsBalance.toString())
    }
}
