package com.selnetor.core_analytics_repository.data

/**
 * A parameterless singleton. It does not record whether the save succeeded.
 */
object PersonalInfoSaveButtonTapped :
    BaseAnalyticsEvent(
        action = "personal_info_save_button_tapped",
        sourceTypes = listOf(AnalyticsSourceType.FIREBASE),
    )
