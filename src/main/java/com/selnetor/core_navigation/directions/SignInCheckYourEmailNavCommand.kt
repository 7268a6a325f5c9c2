/*
 * Describes the sign-in check-your-email target. The route pattern is built once from rootRoute
 * and the argument names, and invoke fills it with the email and code by position.
 */
package com.selnetor.core_navigation.directions

import androidx.navigation.NamedNavArgument
import com.selnetor.core_navigation.ExtendedNavCommand

class SignInCheckYourEmailNavCommand(
    override val rootRoute: String,
    override val arguments: List<NamedNavArgument> = emptyList(),
    override val isBottomNavigationVisible: Boolean = false,
) : ExtendedNavCommand(), (String, String) -> String {

    override val destination = generateArgRoute(
        rootRoute, *arguments.map { it.name }.toTypedArray()
    )

    override operator fun invoke(email: String, digitCode: String) =
        generateRoute(this, email, digitCode)

}
