/*
 * A Firebase-only event with one entry_point parameter, taken from the chosen enum constant's
 * string.
 */
package com.selnetor.core_analytics_repository.data

class WelcomeBackCreateCTATapped(
    entryPoint: EntryPointWelcomeBackCreateCTATapped
) : BaseAnalyticsEvent(
    name = "welcome_back_create_cta_tapped",
    params = listOf(
        "entry_point" to entryPoint.entryPoint
    ),
    sources = listOf(AnalyticsSourceType.FIREBASE)
) {
    /**
     * EMAIL_FORM sends "email_form"; renaming a constant leaves the sent value unchanged.
     */
    enum class EntryPointWelcomeBackCreateCTATapped(val entryPoint: String) {
        EMAIL_FORM("email_form"),
        WELCOME_BACK("welcome_back")
    }
}
