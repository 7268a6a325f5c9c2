/*
 * Logs a failed user invite with the failure reason and the source, both as strings, sent to
 * Firebase only.
 */
package com.selnetor.core_analytics_repository.data

class UserInviteFailed(
    reason: String,
    source: String
) : BaseAnalyticsEvent(
    "user_invite_failed",
    params = listOf(
        "reason" to reason,
        "source" to source
    ),
    sources = listOf(AnalyticsSourceType.FIREBASE)
)
