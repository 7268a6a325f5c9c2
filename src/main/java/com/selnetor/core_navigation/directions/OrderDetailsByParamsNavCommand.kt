/*
 * Describes the order-details target reached with seven string fields instead of an ID. The route
 * pattern comes once from rootRoute and the argument names, and invoke supplies the values.
 */
package com.selnetor.core_navigation.directions

import androidx.navigation.NamedNavArgument
import com.selnetor.core_navigation.ExtendedNavCommand

class OrderDetailsByParamsNavCommand(
    override val rootRoute: String,
    override val arguments: List<NamedNavArgument> = emptyList(),
    override val isBottomNavigationVisible: Boolean = false,
) : ExtendedNavCommand(), (String, String, String, String, String, String, String) -> String {

    override val destination = generateArgRoute(
        rootRoute,
        *arguments.map {
            it.name
        }.toTypedArray()
    )

    /**
     * Values are handed over by position with no names, in exactly the order of these parameters.
     */
    override operator fun invoke(
        offerID: String,
        title: String,
        orderValue: String,
        encodedImageUrl: String,
        formattedDate: String,
        couponCode: String,
        encodedCouponUrl: String
    ) = generateRoute(
        this,
        offerID,
        title,
        orderValue,
        encodedImageUrl,
        formattedDate,
        couponCode,
        encodedCouponUrl
    )

}
