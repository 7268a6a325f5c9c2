/*
 * Five onboarding argument keys: region, region code, two confirmation flags and notification use.
 */
package com.selnetor.core_navigation.directions

object OnboardingArgKeys {
    const val REGION = "region"
    const val REGION_CODE = "regionCode"
    const val REGION_IS_CONFIRMED = "regionConfirmed"
    const val USE_NOTIFICATIONS = "useNotifications"
    const val STEP_SOURCE_CONFIRMED = "stepSourceConfirmed"
}
