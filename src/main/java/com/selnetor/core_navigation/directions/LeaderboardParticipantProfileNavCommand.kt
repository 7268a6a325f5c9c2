package com.selnetor.core_navigation.directions

import androidx.navigation.NamedNavArgument
import com.selnetor.core_navigation.ExtendedNavCommand

class LeaderboardParticipantProfileNavCommand(
    override val rootRoute: String,
    override val arguments: List<@JvmSuppressWildcards NamedNavArgument> = emptyList(),
    override val isBottomNavigationVisible: Boolean = false,
) : ExtendedNavCommand(), (String, Boolean, String, String, String) -> String {

    /**
     * Built once, at construction, from the argument names, in list order.
     */
    override val destination: String = this@LeaderboardParticipantProfileNavCommand.arguments
        .map { it.name }
        .toTypedArray()
        .let { generateArgRoute(rootRoute, *it) }

    /**
     * The values are passed in this order, with participantId first and isOwnerProfile second. That differs
     * from the order of the key constants. The destination follows the order of arguments.
     */
    override fun invoke(
        participantId: String,
        isOwnerProfile: Boolean,
        leaderboardId: String,
        leaderboardStartDate: String,
        entryPoint: String
    ) = generateRoute(
        this@LeaderboardParticipantProfileNavCommand,
        participantId,
        isOwnerProfile,
        leaderboardId,
        leaderboardStartDate,
        entryPoint,
    )
}
