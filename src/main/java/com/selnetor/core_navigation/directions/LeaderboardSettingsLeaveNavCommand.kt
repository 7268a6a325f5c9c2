/*
 * Navigation command that also acts as a one-string function: destination is the route pattern
 * built from rootRoute and the argument names, and invoke fills it with a leaderboard id through
 * generateRoute.
 */
package com.selnetor.core_navigation.directions

import androidx.navigation.NamedNavArgument
import com.selnetor.core_navigation.ExtendedNavCommand

class LeaderboardSettingsLeaveNavCommand(
    override val rootRoute: String,
    override val arguments: List<NamedNavArgument> = emptyList(),
    override val isBottomNavigationVisible: Boolean = false,
) : ExtendedNavCommand(), (String) -> String {

    /**
     * Evaluated once at construction, from the argument names in list order.
     */
    override val destination: String = rootRoute.generateArgRoute(*arguments.map { it.name }.toTypedArray())

    override fun invoke(
        leaderboardId: String,
    ): String = generateRoute(this,
        leaderboardId,
    )
}
