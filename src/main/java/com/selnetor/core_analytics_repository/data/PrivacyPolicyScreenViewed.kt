/*
 * Singleton event privacy_policy_screen_viewed, targeting only FIREBASE, with no params.
 */
package com.selnetor.core_analytics_repository.data

object PrivacyPolicyScreenViewed :
    BaseAnalyticsEvent(
        name = "privacy_policy_screen_viewed",
        sources = listOf(AnalyticsSourceType.FIREBASE),
    )
