/*
 * Describes the partner-app campaign target. The route pattern is derived once from rootRoute and
 * the argument names, and invoke fills it with five values per navigation.
 */
package com.selnetor.core_navigation.directions

import androidx.navigation.NamedNavArgument
import com.selnetor.core_navigation.ExtendedNavCommand

class PartnersAppCampaignCommand(
    override val rootRoute: String,
    override val arguments: List<NamedNavArgument> = emptyList(),
    override val isBottomNavigationVisible: Boolean = false,
) : ExtendedNavCommand(), (String, String, String, Int, String) -> String {

    override val destination = generateArgRoute(
        rootRoute, *arguments.map { it.name }.toTypedArray()
    )

    /**
     * xPoints is the only Int here; it reaches generateRoute unchanged.
     */
    override operator fun invoke(
        imageUrl: String,
        title: String,
        description: String,
        xPoints: Int,
        btnLink: String
    ) = generateRoute(this, imageUrl, title, description, xPoints, btnLink)

}
