/*
 * Declares the partner app campaign destination, with a route name and five typed arguments (four
 * Strings and one Int, REMAINING_DOWNLOADS), and adds it to AllDirections.list the first time
 * DashboardDirections is accessed, because Kotlin builds an object's vals lazily.
 */
package com.selnetor.core_navigation.directions

import androidx.navigation.NavType
import androidx.navigation.navArgument

// Each command is also registered in AllDirections.
object DashboardDirections {

    val partnersAppCampaign = PartnersAppCampaignCommand(
        rootRoute = "partnersAppCampaign",
        arguments = listOf(
            navArgument(PartnersAppRewardKeys.IMAGE_URL) { type = NavType.StringType },
            navArgument(PartnersAppRewardKeys.TITLE) { type = NavType.StringType },
            navArgument(PartnersAppRewardKeys.DESCRIPTION) { type = NavType.StringType },
            navArgument(PartnersAppRewardKeys.REMAINING_DOWNLOADS) { type = NavType.IntType },
            navArgument(PartnersAppRewardKeys.DEEPLINK) { type = NavType.StringType },
        )
    ).also { AllDirections.list.add(it) }
}
