/*
 * Singleton event step_campaign_info_viewed, targeting only FIREBASE, with no params.
 */
package com.selnetor.core_analytics_repository.data

object StepCampaignInfoViewed :
    BaseAnalyticsEvent(
        name = "step_campaign_info_viewed",
        sources = listOf(AnalyticsSourceType.FIREBASE),
    )
