/*
 * Records the StepCampaignInfoViewed analytics event each time onScreenStarted is called, and does
 * nothing else.
 */
package com.selnetor.feature_dashboard.domain

import com.selnetor.core_analytics_repository.data.StepCampaignInfoViewed

class StepCampaignInfoViewModelImpl : StepCampaignInfoViewModel() {
    override fun onScreenStarted() {
        logAnalyticsEvent(StepCampaignInfoViewed)
    }
}
