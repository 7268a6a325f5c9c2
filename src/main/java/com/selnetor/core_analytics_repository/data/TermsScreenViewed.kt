/*
 * A single shared event with no parameters, logged when the terms screen is viewed and sent to
 * Firebase.
 */
package com.selnetor.core_analytics_repository.data

object TermsScreenViewed : BaseAnalyticsEvent(
    "terms_screen_viewed",
    sources = listOf(AnalyticsSourceType.FIREBASE)
)
