/*
 * Holds a process-wide step campaign cache that RewardsSubscriptionInteractor fills and Java
 * callers set through updateStepCampaignActivity.
 */
@file:JvmName("RewardsSubscriptionInteractorKt")

package com.selnetor.core_apollo.domain

import com.selnetor.core_apollo.data.reward.StepCampaignActivity

var stepCampaignActivity: StepCampaignActivity? = null

@JvmName("updateStepCampaignActivity")
fun setStepCampaignActivity(activity: StepCampaignActivity?) {
    stepCampaignActivity = activity
}
