/*
 * Singleton event personal_info_save_button_tapped, targeting only FIREBASE, with no params.
 */
package com.selnetor.core_analytics_repository.data

object PersonalInfoSaveButtonTapped :
    BaseAnalyticsEvent(
        name = "personal_info_save_button_tapped",
        sources = listOf(AnalyticsSourceType.FIREBASE),
    )
