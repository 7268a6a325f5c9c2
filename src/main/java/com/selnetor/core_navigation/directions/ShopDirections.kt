/*
 * Declares the marketplace, order, offer and invite destinations as navigation commands, each with
 * a root route and any typed arguments. shop and orders come from newNavigationCommand, and the
 * others from their own command classes. All of them are added to AllDirections.list in source
 * order the first time ShopDirections is accessed.
 */
package com.selnetor.core_navigation.directions

import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.selnetor.core_navigation.NavigationCommand

// Each command is also registered in AllDirections.
object ShopDirections {

    /**
     * The root route is "marketplace" even though the property is named shop. This command and
     * orders are the two here that pass isBottomNavigationVisible = true.
     */
    val shop: NavigationCommand =
        newNavigationCommand("marketplace", isBottomNavigationVisible = true).also { AllDirections.list.add(it) }

    val orders: NavigationCommand =
        newNavigationCommand("orders", isBottomNavigationVisible = true).also { AllDirections.list.add(it) }

    /**
     * Built from a root route alone, with no arguments list, unlike every other class-based
     * command declared in these files.
     */
    val favourites = FavouritesNavCommand(rootRoute = "favourites").also { AllDirections.list.add(it) }

    val offerDetails = OfferDetailsByIDNavCommand(
        rootRoute = "offerDetails",
        arguments = listOf(
            navArgument(OfferDetailsKeys.OFFER_ID) { type = NavType.StringType },
        )
    ).also { AllDirections.list.add(it) }

    /**
     * Unlike offerDetails, which takes only an id, this command passes OFFER_DETAILS as one
     * String. All of the offer's details therefore travel as that single value.
     */
    val offerDetailsDeepLink = OfferDetailsDeeplinkNavCommand(
        rootRoute = "offerDetailsDeepLink",
        arguments = listOf(
            navArgument(OfferDetailsDeeplinkKeys.OFFER_DETAILS) { type = NavType.StringType },
        )
    ).also { AllDirections.list.add(it) }

    /**
     * Both order-detail commands take their keys from the shared OrderDetailsKeys object. This one
     * takes ORDER_ID and the IS_ORDER_FREE Boolean.
     */
    val orderDetailsById = OrderDetailsByIDNavCommand(
        rootRoute = "orderDetailsById",
        arguments = listOf(
            navArgument(OrderDetailsKeys.ORDER_ID) { type = NavType.StringType },
            navArgument(OrderDetailsKeys.IS_ORDER_FREE) { type = NavType.BoolType },
        )
    ).also { AllDirections.list.add(it) }

    /**
     * Takes seven String arguments. A DATE passed here has to be parsed by the screen itself.
     */
    val orderDetailsByParams = OrderDetailsByParamsNavCommand(
        rootRoute = "orderDetailsByParams",
        arguments = listOf(
            navArgument(OrderDetailsKeys.OFFER_ID) { type = NavType.StringType },
            navArgument(OrderDetailsKeys.TITLE) { type = NavType.StringType },
            navArgument(OrderDetailsKeys.ORDER_VALUE) { type = NavType.StringType },
            navArgument(OrderDetailsKeys.ORDER_IMAGE_URL) { type = NavType.StringType },
            navArgument(OrderDetailsKeys.DATE) { type = NavType.StringType },
            navArgument(OrderDetailsKeys.COUPON_CODE) { type = NavType.StringType },
            navArgument(OrderDetailsKeys.COUPON_URL) { type = NavType.StringType },
        )
    ).also { AllDirections.list.add(it) }

    /**
     * inviteFriends and inviteCampaigns declare the same two Int arguments, POINT_VALUE and
     * ACCEPT_VALUE, each under its own key object.
     */
    val inviteFriends = InviteFriendsCommand(
        rootRoute = "inviteFriends",
        arguments = listOf(
            navArgument(InviteFriendsKeys.POINT_VALUE) { type = NavType.IntType },
            navArgument(InviteFriendsKeys.ACCEPT_VALUE) { type = NavType.IntType },
        )
    ).also { AllDirections.list.add(it) }

    val inviteCampaigns = InviteCampaignsCommand(
        rootRoute = "inviteCampaigns",
        arguments = listOf(
            navArgument(InviteCampaignsKeys.POINT_VALUE) { type = NavType.IntType },
            navArgument(InviteCampaignsKeys.ACCEPT_VALUE) { type = NavType.IntType },
        )
    ).also { AllDirections.list.add(it) }

    /**
     * OFFER_POINTS is a String here, whereas the invite commands carry their point values as Ints.
     * IS_FAVORITE_OFFER is the only Boolean.
     */
    val claimOffer = ClaimOfferNavCommand(
        rootRoute = "claimOffer",
        arguments = listOf(
            navArgument(ClaimOfferKeys.ID) { type = NavType.StringType },
            navArgument(ClaimOfferKeys.OFFER_TITLE) { type = NavType.StringType },
            navArgument(ClaimOfferKeys.OFFER_BANNER_URL) { type = NavType.StringType },
            navArgument(ClaimOfferKeys.OFFER_POINTS) { type = NavType.StringType },
            navArgument(ClaimOfferKeys.IS_FAVORITE_OFFER) { type = NavType.BoolType },
        )
    ).also { AllDirections.list.add(it) }
}
