/*
 * Works like the verify-email command but takes two values, which are handed to generateRoute in
 * order: email, then offer id.
 */
package com.selnetor.core_navigation.directions

import androidx.navigation.NamedNavArgument

import com.selnetor.core_navigation.ExtendedNavCommand

class VerifyYourEmailInputNavCommand(
    override val rootRoute: String,
    override val arguments: List<NamedNavArgument> = emptyList(),
    override val isBottomNavigationVisible: Boolean = false,
) : ExtendedNavCommand(), (String, String) -> String {

    /**
     * Placeholders follow the order of arguments, e.g. "root/{email}/{offerId}".
     */
    override val destination: String =
        generateArgRoute(rootRoute, names = *arguments.map { it.name }.toTypedArray())

    override fun invoke(email: String, offerID: String): String {
        return generateRoute(this, email, offerID)
    }
}
