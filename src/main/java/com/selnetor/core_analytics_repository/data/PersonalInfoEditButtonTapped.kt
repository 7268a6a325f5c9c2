/*
 * Singleton event personal_info_edit_button_tapped, targeting only FIREBASE, with no params.
 */
package com.selnetor.core_analytics_repository.data

object PersonalInfoEditButtonTapped :
    BaseAnalyticsEvent(
        name = "personal_info_edit_button_tapped",
        sources = listOf(AnalyticsSourceType.FIREBASE),
    )
