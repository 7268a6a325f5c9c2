/*
 * Fixed package names of activity apps, grouped into two lists: supported step sources and apps
 * flagged as cheating. Each call builds a new list.
 */
package com.selnetor.core_health_repository.data

object ActivityApps {

    const val GOOGLE_FIT_APP_PACKAGE_NAME = "com.google.android.apps.fitness"
    const val POKEWALK_APP_PACKAGE_NAME = "com.binarygraft.pokewalk"
    const val FIT_AS_APP_PACKAGE_NAME = "com.simpleapps.fitas"
    const val FIT_BIT_APP_PACKAGE_NAME = "com.fitbit.FitbitMobile"

    /**
     * This package name is in neither list.
     */
    const val GOOGLE_GMS_APP_PACKAGE_NAME = "com.google.android.gms"

    fun getSupportedStepSourcesApps() : List<String> {
        return listOf(
            GOOGLE_FIT_APP_PACKAGE_NAME,
            FIT_BIT_APP_PACKAGE_NAME
        )
    }

    fun getCheatingApps(): List<String> {
        return listOf(
            FIT_AS_APP_PACKAGE_NAME,
            POKEWALK_APP_PACKAGE_NAME
        )
    }
}
