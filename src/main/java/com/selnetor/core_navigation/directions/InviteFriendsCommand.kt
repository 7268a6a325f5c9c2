/*
 * Same shape as InviteCampaignsCommand: two integer point values become a route through
 * generateRoute, and the destination pattern is derived once from rootRoute and the argument
 * names.
 */
package com.selnetor.core_navigation.directions

import androidx.navigation.NamedNavArgument
import com.selnetor.core_navigation.ExtendedNavCommand

class InviteFriendsCommand(
    override val rootRoute: String,
    override val arguments: List<NamedNavArgument> = emptyList(),
    override val isBottomNavigationVisible: Boolean = false,
) : ExtendedNavCommand(), (Int, Int) -> String {
    override val destination: String = generateArgRoute(
        rootRoute,
        *arguments.map { it.name }.toTypedArray()
    )

    override fun invoke(pointValue: Int, acceptPointValue: Int): String {
        // The order is pointValue, then acceptPointValue, and neither value is converted to text
        // here.
        return generateRoute(this, pointValue, acceptPointValue)
    }
}
