/*
 * Parameterless FIREBASE-only event named notification_prompt_viewed, kept as one object.
 */
package com.selnetor.core_analytics_repository.data

object NotificationPromptViewed : BaseAnalyticsEvent(
    name = "notification_prompt_viewed",
    sources = listOf(AnalyticsSourceType.FIREBASE)
)
