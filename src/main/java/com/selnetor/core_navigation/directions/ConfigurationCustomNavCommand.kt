/*
 * Navigation command for custom configuration. It takes a region code and three flags and turns
 * them into a route through generateRoute.
 */
package com.selnetor.core_navigation.directions

import androidx.navigation.NamedNavArgument
import com.selnetor.core_navigation.ExtendedNavCommand

class ConfigurationCustomNavCommand(
    override val rootRoute: String,
    override val arguments: List<NamedNavArgument> = emptyList(),
    override val isBottomNavigationVisible: Boolean = false,
) : ExtendedNavCommand(), (String?, Boolean?, Boolean, Boolean?) -> String {

    override val destination: String = generateArgRoute(rootRoute, *arguments.map { it.name }.toTypedArray())

    override fun invoke(
        regionCode: String?,
        regionIsConfirmed: Boolean?,
        isStepSourceChoiceConfirmed: Boolean,
        useNotifications: Boolean?,
    ): String = generateRoute(this,
        regionCode.toStrNull(),
        regionIsConfirmed.toString(),
        isStepSourceChoiceConfirmed,
        useNotifications.toString(),
    )

}
