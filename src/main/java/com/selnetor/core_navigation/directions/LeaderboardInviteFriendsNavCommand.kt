/*
 * Builds routes to the invite-friends screen from eight values: five strings, two Int counts and a
 * Boolean for the back button. destination is fixed at construction from the argument names, while
 * invoke forwards all eight values, in parameter order, to generateRoute.
 */
package com.selnetor.core_navigation.directions

import androidx.navigation.NamedNavArgument
import com.selnetor.core_navigation.ExtendedNavCommand

class LeaderboardInviteFriendsNavCommand(
    override val rootRoute: String,
    override val arguments: List<@JvmSuppressWildcards NamedNavArgument> = emptyList(),
    override val isBottomNavigationVisible: Boolean = false,
) : ExtendedNavCommand(), (String, String, String, String, Int, Int, Boolean, String) -> String {

    override val destination: String = this@LeaderboardInviteFriendsNavCommand.arguments
        .map { it.name }
        .toTypedArray()
        .let { generateArgRoute(rootRoute, *it) }

    /**
     * Callers must supply the values in this positional order, and the Ints and the Boolean are
     * passed on without conversion.
     */
    override fun invoke(
        leaderboardId: String,
        leaderboardName: String,
        startDate: String,
        endDate: String,
        maxParticipants: Int,
        lengthInDays: Int,
        showBackButton: Boolean,
        entryPoint: String
    ) = generateRoute(
        this@LeaderboardInviteFriendsNavCommand,
        leaderboardId,
        leaderboardName,
        startDate,
        endDate,
        maxParticipants,
        lengthInDays,
        showBackButton,
        entryPoint,
    )
}
