/*
 * Navigation command that is also a ten-argument function building the share-results route. Its
 * route pattern is fixed at construction from rootRoute and the argument names. invoke turns two
 * of its inputs into strings before passing all ten to generateRoute in parameter order.
 */
package com.selnetor.core_navigation.directions

import androidx.navigation.NamedNavArgument
import com.selnetor.core_navigation.ExtendedNavCommand
import kotlin.jvm.functions.Function10
import org.json.JSONArray

class LeaderboardShareResultsNavCommand(
    override val rootRoute: String,
    override val arguments: List<NamedNavArgument> = emptyList(),
    override val isBottomNavigationVisible: Boolean = false,
) : ExtendedNavCommand(), Function10<String, String?, Int, Int, List<String>, String, String, Int, Int, String, String> {

    override val destination: String = rootRoute.generateArgRoute(*arguments.map { it.name }.toTypedArray())

    /**
     * me goes through toStrNull instead of being passed as a nullable value. top3 is serialized as
     * a JSON array string, so listOf("a", "b") becomes ["a","b"].
     */
    override fun invoke(
        leaderboardTitle: String,
        me: String?,
        rank: Int,
        steps: Int,
        top3: List<String>,
        startDate: String,
        endDate: String,
        playersCount: Int,
        lengthInDays: Int,
        username: String,
    ): String = generateRoute(this,
        leaderboardTitle,
        me.toStrNull(),
        rank,
        steps,
        JSONArray(top3).toString(),
        startDate,
        endDate,
        playersCount,
        lengthInDays,
        username,
    )
}
