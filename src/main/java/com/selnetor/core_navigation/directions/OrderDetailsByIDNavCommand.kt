/*
 * Describes a navigation target whose route pattern is fixed at construction and is filled with an
 * order source ID and a free flag on each call.
 */
package com.selnetor.core_navigation.directions

import androidx.navigation.NamedNavArgument
import com.selnetor.core_navigation.ExtendedNavCommand

class OrderDetailsByIDNavCommand(
    override val rootRoute: String,
    override val arguments: List<NamedNavArgument> = emptyList(),
    override val isBottomNavigationVisible: Boolean = false,
) : ExtendedNavCommand(), (String, Boolean) -> String {

    override val destination = generateArgRoute(
        rootRoute, *arguments.map { it.name }.toTypedArray()
    )

    /**
     * Both values are handed to generateRoute by position only, with no names attached.
     */
    override operator fun invoke(
        orderSourceId: String,
        isOrderFree: Boolean
    ) = generateRoute(this, orderSourceId, isOrderFree)

}
