/*
 * Firebase-only profile_screen_viewed event carrying two Int params, total_steps then
 * weekly_steps, as passed.
 */
package com.selnetor.core_analytics_repository.data

class ProfileScreenViewed(
    totalSteps: Int,
    weeklySteps: Int,
) :
    BaseAnalyticsEvent(
        name = "profile_screen_viewed",
        params = listOf("total_steps" to totalSteps, "weekly_steps" to weeklySteps),
        sources = listOf(AnalyticsSourceType.FIREBASE),
    )
