/*
 * A fixed set of step-reward tiers. Each object carries the label that the step-reward events send
 * as "step_reward_type".
 */
package com.selnetor.core_analytics_repository.data

/**
 * The class is sealed, so tiers can only be declared here. The value is exactly what analytics
 * receives; for example, FiveK sends "5k".
 */
sealed class StepRewardAnalyticsType(
    val value: String
) : RewardAnalyticsType {
    object TwoAndHalfK : StepRewardAnalyticsType("2.5k")
    object FiveK : StepRewardAnalyticsType("5k")
    object TenK : StepRewardAnalyticsType("10k")
    object FifteenK : StepRewardAnalyticsType("15k")
    object TwentyK : StepRewardAnalyticsType("20k")
    object ThirtyK : StepRewardAnalyticsType("30k")
    object FortyK : StepRewardAnalyticsType("40k")
    object HundredK : StepRewardAnalyticsType("100k")
}
