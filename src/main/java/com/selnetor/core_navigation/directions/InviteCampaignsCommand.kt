/*
 * Builds routes from two integer point values. Its destination pattern is built at construction
 * from rootRoute and the argument names. Invoking it forwards both numbers to generateRoute
 * unchanged.
 */
package com.selnetor.core_navigation.directions

import androidx.navigation.NamedNavArgument
import com.selnetor.core_navigation.ExtendedNavCommand

class InviteCampaignsCommand(
    override val rootRoute: String,
    override val arguments: List<NamedNavArgument> = emptyList(),
    override val isBottomNavigationVisible: Boolean = false,
) : ExtendedNavCommand(), (Int, Int) -> String {
    override val destination: String = generateArgRoute(
        rootRoute,
        *arguments.map { it.name }.toTypedArray()
    )

    override fun invoke(pointValue: Int, acceptPointValue: Int): String {
        // The Ints are passed as they are, unlike FavouritesNavCommand, which converts its number
        // to a String first.
        return generateRoute(this, pointValue, acceptPointValue)
    }
}
