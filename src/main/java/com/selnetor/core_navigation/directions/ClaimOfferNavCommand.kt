/*
 * Navigation command for claiming an offer: invoking it with four strings and a favorite flag
 * returns a route built by generateRoute from the root route.
 */
package com.selnetor.core_navigation.directions

import androidx.navigation.NamedNavArgument
import com.selnetor.core_navigation.ExtendedNavCommand

class ClaimOfferNavCommand(
    override val rootRoute: String,
    override val arguments: List<NamedNavArgument> = emptyList(),
    override val isBottomNavigationVisible: Boolean = false,
) : ExtendedNavCommand(), (String, String, String, String, Boolean) -> String {

    override val destination: String = generateArgRoute(rootRoute, *arguments.map { it.name }.toTypedArray())

    override fun invoke(
        offerID: String,
        offerTitle: String,
        offerBannerUrl: String,
        offerPoints: String,
        isFavoriteOffer: Boolean,
    ): String {
        // Values are matched by position only, so this order must follow the arguments list,
        // because generateRoute checks just the count.
        return generateRoute(this,
            offerID,
            offerTitle,
            offerBannerUrl,
            offerPoints,
            isFavoriteOffer,
        )
    }

}
