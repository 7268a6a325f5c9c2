/*
 * Navigation command for leaderboard settings that is also a six-argument function returning a
 * route string. The route pattern is fixed at construction from the argument names. invoke then
 * hands the leaderboard id, both dates, the owner flag and the two counts to generateRoute.
 */
package com.selnetor.core_navigation.directions

import androidx.navigation.NamedNavArgument
import com.selnetor.core_navigation.ExtendedNavCommand
import kotlin.jvm.functions.Function6

class LeaderboardSettingsNavCommand(
    override val rootRoute: String,
    override val arguments: List<NamedNavArgument> = emptyList(),
    override val isBottomNavigationVisible: Boolean = false,
) : ExtendedNavCommand(), Function6<String, String, String, Boolean, Int, Int, String> {

    override val destination: String = rootRoute.generateArgRoute(*arguments.map { it.name }.toTypedArray())

    /**
     * Values reach generateRoute positionally, in the same order as these parameters.
     */
    override fun invoke(
        leaderboardId: String,
        startDate: String,
        endDate: String,
        isOwner: Boolean,
        maxParticipants: Int,
        lengthInDays: Int,
    ): String = generateRoute(this,
        leaderboardId,
        startDate,
        endDate,
        isOwner,
        maxParticipants,
        lengthInDays,
    )
}
