/*
 * Base for navigation commands whose destination is rootRoute passed through generateArgRoute with
 * the argument names, recomputed on each read. By default there are no arguments and bottom
 * navigation is hidden.
 */
package com.selnetor.core_navigation

import androidx.compose.runtime.Immutable
import androidx.navigation.NamedNavArgument
import com.selnetor.core_navigation.directions.generateArgRoute

@Immutable
abstract class ExtendedNavCommand : NavigationCommand() {
    abstract val rootRoute: String

    override val arguments: List<NamedNavArgument>
        get() = emptyList()

    override val destination: String
        get() = rootRoute.generateArgRoute(*arguments.map { it.name }.toTypedArray())

    override val isBottomNavigationVisible: Boolean
        get() = false
}
