/*
 * Builds routes to the name-entry step of joining a leaderboard. The destination pattern comes
 * from rootRoute and the argument names at construction. Invoking it with a leaderboard id passes
 * that id to generateRoute.
 */
package com.selnetor.core_navigation.directions

import androidx.navigation.NamedNavArgument
import com.selnetor.core_navigation.ExtendedNavCommand

class JoinLeaderboardEnterYourNameNavCommand(
    override val rootRoute: String,
    override val arguments: List<NamedNavArgument> = emptyList(),
    override val isBottomNavigationVisible: Boolean = false,
) : ExtendedNavCommand(),
    (String) -> String {
    override val destination: String = generateArgRoute(
        rootRoute,
        *arguments.map { it.name }.toTypedArray()
    )

    override fun invoke(leaderboardId: String): String {
        return generateRoute(this, leaderboardId)
    }
}
