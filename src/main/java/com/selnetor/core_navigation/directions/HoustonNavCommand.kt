/*
 * Builds routes to an error screen from a title and a message. It declares no destination of its
 * own, so it inherits whatever ExtendedNavCommand provides.
 */
package com.selnetor.core_navigation.directions

import androidx.navigation.NamedNavArgument
import com.selnetor.core_navigation.ExtendedNavCommand

class HoustonNavCommand(
    override val rootRoute: String,
    override val arguments: List<NamedNavArgument> = emptyList(),
    override val isBottomNavigationVisible: Boolean = false,
) : ExtendedNavCommand(),
    (String, String) -> String {
    override fun invoke(errorTitle: String, errorMesssage: String): String {
        return generateRoute(this, errorTitle, errorMesssage)
    }
}
