/*
 * Builds routes to the leaderboard creation screen from two strings. The destination pattern is
 * made from rootRoute and the argument names when the object is built. Invoking it forwards both
 * strings to generateRoute.
 */
package com.selnetor.core_navigation.directions

import androidx.navigation.NamedNavArgument
import com.selnetor.core_navigation.ExtendedNavCommand

class CreateLeaderboardNavCommand(
    override val rootRoute: String,
    override val arguments: List<NamedNavArgument> = emptyList(),
    override val isBottomNavigationVisible: Boolean = false,
) : ExtendedNavCommand(),
    (String, String) -> String {
    override val destination: String = generateArgRoute(
        rootRoute,
        *arguments.map { it.name }.toTypedArray()
    )

    override fun invoke(
        entryPointLeaderboardUserName: String,
        entryPointLeaderboardInvite: String
    ): String {
        // Values go in positional order, user name first and invite second, whatever order
        // CreateLeaderboardKeys declares them in.
        return generateRoute(
            this,
            entryPointLeaderboardUserName,
            entryPointLeaderboardInvite
        )
    }
}
