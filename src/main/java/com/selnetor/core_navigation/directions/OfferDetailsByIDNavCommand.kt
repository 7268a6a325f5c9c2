/*
 * Navigation command that also acts as a one-string function: invoke fills the route built from
 * rootRoute and the argument names with an offer ID through generateRoute.
 */
package com.selnetor.core_navigation.directions

import androidx.navigation.NamedNavArgument
import com.selnetor.core_navigation.ExtendedNavCommand

class OfferDetailsByIDNavCommand(
    override val rootRoute: String,
    override val arguments: List<NamedNavArgument> = emptyList(),
    override val isBottomNavigationVisible: Boolean = false,
) : ExtendedNavCommand(), (String) -> String {

    override val destination: String = rootRoute.generateArgRoute(*arguments.map { it.name }.toTypedArray())

    override fun invoke(
        offerID: String,
    ): String = generateRoute(this,
        offerID,
    )
}
