/*
 * Logs a tap on the claim button of the step-reward takeover with the tier value, sent to Firebase
 * only.
 */
package com.selnetor.core_analytics_repository.data

class StepRewardTakeoverClaimButtonTapped(
    stepRewardType: StepRewardAnalyticsType
) : BaseAnalyticsEvent(
    "step_reward_takeover_claim_button_tapped",
    params = listOf("step_reward_type" to stepRewardType.value),
    sources = listOf(AnalyticsSourceType.FIREBASE)
)
