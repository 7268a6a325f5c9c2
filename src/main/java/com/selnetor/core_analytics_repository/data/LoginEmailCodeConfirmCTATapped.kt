/*
 * Parameterless FIREBASE-only object whose sent event name is login_enter_code_confirm_cta_tapped.
 */
package com.selnetor.core_analytics_repository.data

object LoginEmailCodeConfirmCTATapped : BaseAnalyticsEvent(
    name = "login_enter_code_confirm_cta_tapped",
    sources = listOf(AnalyticsSourceType.FIREBASE)
)
