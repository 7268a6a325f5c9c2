/*
 * Builds routes to the leaderboard settings delete screen, taking a single leaderboardId that is
 * forwarded with this command to generateRoute.
 */
package com.selnetor.core_navigation.directions

import androidx.navigation.NamedNavArgument
import com.selnetor.core_navigation.ExtendedNavCommand

class LeaderboardSettingsDeleteNavCommand(
    override val rootRoute: String,
    override val arguments: List<@JvmSuppressWildcards NamedNavArgument> = emptyList(),
    override val isBottomNavigationVisible: Boolean = false,
) : ExtendedNavCommand(), (String) -> String {

    /**
     * Reads the arguments property already set by the constructor, so the names are available when
     * this initializer runs.
     */
    override val destination: String = this@LeaderboardSettingsDeleteNavCommand.arguments
        .map { it.name }
        .toTypedArray()
        .let { generateArgRoute(rootRoute, *it) }

    override fun invoke(leaderboardId: String) = generateRoute(
        this@LeaderboardSettingsDeleteNavCommand,
        leaderboardId,
    )
}
