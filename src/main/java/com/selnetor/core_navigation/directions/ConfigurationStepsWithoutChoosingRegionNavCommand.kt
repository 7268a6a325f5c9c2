/*
 * Same shape as the region-choosing command: the destination pattern comes from rootRoute and the
 * argument names, and invoking the command turns the notifications Boolean into a route string
 * through generateRoute.
 */
package com.selnetor.core_navigation.directions

import androidx.navigation.NamedNavArgument
import com.selnetor.core_navigation.ExtendedNavCommand

class ConfigurationStepsWithoutChoosingRegionNavCommand(
    override val rootRoute: String,
    override val arguments: List<NamedNavArgument> = emptyList(),
    override val isBottomNavigationVisible: Boolean = false,
) : ExtendedNavCommand(),
    (Boolean) -> String {
    /**
     * Computed once from the constructor values, so changes to the arguments later on are not
     * reflected here.
     */
    override val destination: String = generateArgRoute(
        rootRoute,
        *arguments.map { it.name }.toTypedArray()
    )

    override fun invoke(isUseNotificationsConfirmed: Boolean): String {
        return generateRoute(this, isUseNotificationsConfirmed)
    }
}
