/*
 * Holds Android package names of step-counting apps and groups them into apps accepted as step
 * sources and apps treated as cheating.
 */
package com.selnetor.core_base_step_source

object ActivityApps {
    const val GOOGLE_GMS_APP_PACKAGE_NAME = "com.google.android.gms"
    const val GOOGLE_FIT_APP_PACKAGE_NAME = "com.google.android.apps.fitness"
    const val FIT_BIT_APP_PACKAGE_NAME = "com.fitbit.FitbitMobile"

    const val FIT_AS_APP_PACKAGE_NAME = "com.simpleapps.fitas"
    const val POKEWALK_APP_PACKAGE_NAME = "com.binarygraft.pokewalk"

    const val HEALTH_CONNECT_APP_PACKAGE_NAME = "com.google.android.apps.healthdata"

    /**
     * This is a getter, so each read builds a new list. The GMS package is in neither list.
     */
    val supportedStepSourcesApps: List<String>
        get() = listOf(
            GOOGLE_FIT_APP_PACKAGE_NAME,
            FIT_BIT_APP_PACKAGE_NAME,
            HEALTH_CONNECT_APP_PACKAGE_NAME
        )

    val cheatingApps: List<String>
        get() = listOf(
            FIT_AS_APP_PACKAGE_NAME,
            POKEWALK_APP_PACKAGE_NAME
        )
}
