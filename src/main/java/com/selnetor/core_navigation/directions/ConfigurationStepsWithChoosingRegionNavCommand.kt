/*
 * Describes a navigation destination that takes a single Boolean. Its destination pattern is built
 * once from rootRoute plus the argument names. Invoking the instance as a function passes the
 * Boolean to generateRoute to get a concrete route.
 */
package com.selnetor.core_navigation.directions

import androidx.navigation.NamedNavArgument
import com.selnetor.core_navigation.ExtendedNavCommand

class ConfigurationStepsWithChoosingRegionNavCommand(
    override val rootRoute: String,
    override val arguments: List<NamedNavArgument> = emptyList(),
    override val isBottomNavigationVisible: Boolean = false,
) : ExtendedNavCommand(),
    (Boolean) -> String {
    /**
     * Runs at construction, so every argument must be in the list before the object exists; an
     * empty list leaves only rootRoute.
     */
    override val destination: String = generateArgRoute(
        rootRoute,
        *arguments.map { it.name }.toTypedArray()
    )

    override fun invoke(isUseNotificationsConfirmed: Boolean): String {
        return generateRoute(this, isUseNotificationsConfirmed)
    }
}
