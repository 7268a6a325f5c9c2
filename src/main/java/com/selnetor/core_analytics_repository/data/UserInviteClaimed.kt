/*
 * Logs a claimed user invite with its source string, sent to Firebase only.
 */
package com.selnetor.core_analytics_repository.data

class UserInviteClaimed(source: String) : BaseAnalyticsEvent(
    "user_invite_claimed",
    params = listOf("source" to source),
    sources = listOf(AnalyticsSourceType.FIREBASE)
)
