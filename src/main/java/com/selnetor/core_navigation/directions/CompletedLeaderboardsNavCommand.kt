/*
 * Navigation command for completed leaderboards that takes one Boolean. Calling it returns the
 * route from generateRoute, and since Booleans are not encoded, the value goes into the route as
 * is.
 */
package com.selnetor.core_navigation.directions

import androidx.navigation.NamedNavArgument
import com.selnetor.core_navigation.ExtendedNavCommand

class CompletedLeaderboardsNavCommand(
    override val rootRoute: String,
    override val arguments: List<NamedNavArgument> = emptyList(),
    override val isBottomNavigationVisible: Boolean = false,
) : ExtendedNavCommand(), (Boolean) -> String {

    override val destination: String = generateArgRoute(rootRoute, *arguments.map { it.name }.toTypedArray())

    override fun invoke(shouldShowCreateLeaderboardButton: Boolean): String {
        return generateRoute(this,
            shouldShowCreateLeaderboardButton,
        )
    }

}
