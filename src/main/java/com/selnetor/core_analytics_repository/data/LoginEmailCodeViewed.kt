/*
 * Parameterless FIREBASE-only object whose sent event name is login_enter_code_viewed.
 */
package com.selnetor.core_analytics_repository.data

object LoginEmailCodeViewed : BaseAnalyticsEvent(
    name = "login_enter_code_viewed",
    sources = listOf(AnalyticsSourceType.FIREBASE)
)
