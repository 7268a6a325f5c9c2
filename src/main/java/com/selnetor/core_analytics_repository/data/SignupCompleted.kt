/*
 * Singleton event signup_completed, targeting only FIREBASE, with no params.
 */
package com.selnetor.core_analytics_repository.data

object SignupCompleted :
    BaseAnalyticsEvent(
        name = "signup_completed",
        sources = listOf(AnalyticsSourceType.FIREBASE),
    )
