/*
 * Same shape as the Facebook variant: destination is built once from the argument names at
 * construction, and invoking with a token and flag returns a route via generateRoute.
 */
package com.selnetor.core_navigation.directions

import androidx.navigation.NamedNavArgument
import com.selnetor.core_navigation.ExtendedNavCommand

class ChoosingRegionWithGoogleNavCommand(
    override val rootRoute: String,
    override val arguments: List<NamedNavArgument> = emptyList(),
    override val isBottomNavigationVisible: Boolean = false,
) : ExtendedNavCommand(), (String, Boolean) -> String {

    override val destination: String = generateArgRoute(rootRoute, *arguments.map { it.name }.toTypedArray())

    override fun invoke(
        token: String,
        askUseNotifications: Boolean,
    ): String = generateRoute(this,
        token,
        askUseNotifications,
    )

}
