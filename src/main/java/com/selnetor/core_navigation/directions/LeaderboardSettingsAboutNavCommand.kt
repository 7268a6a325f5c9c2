/*
 * Builds routes to the leaderboard settings-about screen from start and end date strings plus two
 * Int counts: maximum participants and length in days.
 */
package com.selnetor.core_navigation.directions

import androidx.navigation.NamedNavArgument
import com.selnetor.core_navigation.ExtendedNavCommand

class LeaderboardSettingsAboutNavCommand(
    override val rootRoute: String,
    override val arguments: List<@JvmSuppressWildcards NamedNavArgument> = emptyList(),
    override val isBottomNavigationVisible: Boolean = false,
) : ExtendedNavCommand(), (String, String, Int, Int) -> String {

    override val destination: String = this@LeaderboardSettingsAboutNavCommand.arguments
        .map { it.name }
        .toTypedArray()
        .let { generateArgRoute(rootRoute, *it) }

    /**
     * The order is start, end, max participants, length in days. Swapping the two Ints still
     * compiles but hands generateRoute the values in swapped positions.
     */
    override fun invoke(
        startDate: String,
        endDate: String,
        maxParticipants: Int,
        lengthInDays: Int
    ) = generateRoute(
        this@LeaderboardSettingsAboutNavCommand,
        startDate,
        endDate,
        maxParticipants,
        lengthInDays
    )
}
