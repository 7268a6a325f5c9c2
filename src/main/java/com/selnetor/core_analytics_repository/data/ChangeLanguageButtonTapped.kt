/*
 * Firebase-only tap event carrying the caller's current language as the current_language
 * parameter.
 */
package com.selnetor.core_analytics_repository.data

class ChangeLanguageButtonTapped(currentLanguage: String): BaseAnalyticsEvent(
    name = "change_language_button_tapped",
    params = listOf("current_language" to currentLanguage),
    sources = listOf(AnalyticsSourceType.FIREBASE)
)
