/*
 * Builds a route pattern from the declared argument names and, when called as a function, turns an
 * email and a digit code into a route through generateRoute.
 */
package com.selnetor.core_navigation.directions

import androidx.navigation.NamedNavArgument

import com.selnetor.core_navigation.ExtendedNavCommand

class SignUpCheckYourEmailNavCommand(
    override val rootRoute: String,
    override val arguments: List<NamedNavArgument> = emptyList(),
    override val isBottomNavigationVisible: Boolean = false,
) : ExtendedNavCommand(), (String, String) -> String {

    /**
     * Arguments named a and b under root "r" give "r/{a}/{b}"; with no arguments the pattern is
     * just "r".
     */
    override val destination: String =
        generateArgRoute(rootRoute, names = *arguments.map { it.name }.toTypedArray())

    override fun invoke(email: String, digitCode: String): String {
        return generateRoute(this, email, digitCode)
    }
}
