/*
 * Logs a survey reward tap with the number of available surveys, sent to Firebase only.
 */
package com.selnetor.core_analytics_repository.data

class SurveyRewardTapped(totalSurveysAvailable: Int) : BaseAnalyticsEvent(
    "survey_reward_tapped",
    params = listOf("total_surveys_available" to totalSurveysAvailable),
    sources = listOf(AnalyticsSourceType.FIREBASE)
)
