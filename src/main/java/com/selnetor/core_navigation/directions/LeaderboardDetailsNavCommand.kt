/*
 * Builds routes to the leaderboard details screen. Its one String value, leaderboardId, is passed
 * to generateRoute together with this command.
 */
package com.selnetor.core_navigation.directions

import androidx.navigation.NamedNavArgument
import com.selnetor.core_navigation.ExtendedNavCommand

class LeaderboardDetailsNavCommand(
    override val rootRoute: String,
    override val arguments: List<@JvmSuppressWildcards NamedNavArgument> = emptyList(),
    override val isBottomNavigationVisible: Boolean = false,
) : ExtendedNavCommand(), (String) -> String {

    /**
     * With the default empty arguments, generateArgRoute receives rootRoute and no names.
     */
    override val destination: String = this@LeaderboardDetailsNavCommand.arguments
        .map { it.name }
        .toTypedArray()
        .let { generateArgRoute(rootRoute, *it) }

    override fun invoke(leaderboardId: String) = generateRoute(
        this@LeaderboardDetailsNavCommand,
        leaderboardId,
    )
}
