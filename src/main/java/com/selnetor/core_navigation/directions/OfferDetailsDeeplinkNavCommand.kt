/*
 * Navigation command whose invoke takes a whole PublishedOffer rather than an id. It embeds the
 * offer in the route as a JSON string produced by Gson.
 */
package com.selnetor.core_navigation.directions

import androidx.navigation.NamedNavArgument
import com.google.gson.Gson
import com.selnetor.core_apollo.data.PublishedOffer
import com.selnetor.core_navigation.ExtendedNavCommand

class OfferDetailsDeeplinkNavCommand(
    override val rootRoute: String,
    override val arguments: List<NamedNavArgument> = emptyList(),
    override val isBottomNavigationVisible: Boolean = false,
) : ExtendedNavCommand(), (PublishedOffer) -> String {

    override val destination: String = rootRoute.generateArgRoute(*arguments.map { it.name }.toTypedArray())

    /**
     * A new Gson instance on each call serializes the offer's fields to JSON before generateRoute
     * inserts the result.
     */
    override fun invoke(
        offerDetails: PublishedOffer,
    ): String = generateRoute(this,
        Gson().toJson(offerDetails),
    )
}
