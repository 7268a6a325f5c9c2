/*
 * Describes the target that prompts the user to attach auth methods. Its route pattern is fixed
 * from rootRoute and the argument names, and invoke fills it with a single Boolean flag.
 */
package com.selnetor.core_navigation.directions

import androidx.navigation.NamedNavArgument
import com.selnetor.core_navigation.ExtendedNavCommand

class PromptToAttachAuthMethodsNavCommand(
    override val rootRoute: String,
    override val arguments: List<NamedNavArgument> = emptyList(),
    override val isBottomNavigationVisible: Boolean = false
) : ExtendedNavCommand(), (Boolean) -> String {

    override val destination = generateArgRoute(
        rootRoute,
        *arguments.map {
            it.name
        }.toTypedArray()
    )

    override operator fun invoke(comingFromAuthFlow: Boolean) =
        generateRoute(this, comingFromAuthFlow)

}
