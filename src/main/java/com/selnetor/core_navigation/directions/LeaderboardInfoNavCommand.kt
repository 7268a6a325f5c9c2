/*
 * Builds routes to the leaderboard info screen, whose only value is an entryPoint string rather
 * than an id. Instances can be called directly as a (String) -> String function.
 */
package com.selnetor.core_navigation.directions

import androidx.navigation.NamedNavArgument
import com.selnetor.core_navigation.ExtendedNavCommand

class LeaderboardInfoNavCommand(
    override val rootRoute: String,
    override val arguments: List<@JvmSuppressWildcards NamedNavArgument> = emptyList(),
    override val isBottomNavigationVisible: Boolean = false,
) : ExtendedNavCommand(), (String) -> String {

    override val destination: String = this@LeaderboardInfoNavCommand.arguments
        .map { it.name }
        .toTypedArray()
        .let { generateArgRoute(rootRoute, *it) }

    /**
     * Returns generateRoute's String result unchanged.
     */
    override fun invoke(entryPoint: String) = generateRoute(
        this@LeaderboardInfoNavCommand,
        entryPoint,
    )
}
