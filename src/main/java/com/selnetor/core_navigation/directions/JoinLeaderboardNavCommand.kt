/*
 * Names the join-leaderboard screen. destination is a pattern built from rootRoute and the
 * argument names, and calling the command with a leaderboardId builds a concrete route.
 */
package com.selnetor.core_navigation.directions

import androidx.navigation.NamedNavArgument
import com.selnetor.core_navigation.ExtendedNavCommand

class JoinLeaderboardNavCommand(
    override val rootRoute: String,
    override val arguments: List<@JvmSuppressWildcards NamedNavArgument> = emptyList(),
    override val isBottomNavigationVisible: Boolean = false,
) : ExtendedNavCommand(), (String) -> String {

    /**
     * Computed once at construction, so later callers all see this fixed pattern.
     */
    override val destination: String = this@JoinLeaderboardNavCommand.arguments
        .map { it.name }
        .toTypedArray()
        .let { generateArgRoute(rootRoute, *it) }

    override fun invoke(leaderboardId: String) = generateRoute(
        this@JoinLeaderboardNavCommand,
        leaderboardId,
    )
}
