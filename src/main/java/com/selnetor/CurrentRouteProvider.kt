/*
 * Reports the current destination's route, or null without a controller.
 */
package com.selnetor

class CurrentRouteProvider(
    private val activity: MainActivity,
) : Function0<String?> {
    override operator fun invoke(): String? {
        return activity.navController?.currentDestination?.route
    }

}
