/*
 * Singleton event create_enter_code_confirm_cta_tapped, with no params, sent to Firebase only.
 */
package com.selnetor.core_analytics_repository.data

object CreateEnterCodeConfirmCTATapped : BaseAnalyticsEvent(
    name = "create_enter_code_confirm_cta_tapped",
    sources = listOf(AnalyticsSourceType.FIREBASE)
)
