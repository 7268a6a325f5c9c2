/*
 * Contract every navigation command fills: its destination route, its named arguments and
 * bottom-navigation visibility.
 */
package com.selnetor.core_navigation

import androidx.navigation.NamedNavArgument

abstract class NavigationCommand : NavCommandRefreshKey() {
    abstract val isBottomNavigationVisible: Boolean

    abstract val arguments: List<NamedNavArgument>

    abstract val destination: String
}
