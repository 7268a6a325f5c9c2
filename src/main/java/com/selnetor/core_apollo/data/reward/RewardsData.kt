/*
 * Holds one rewards snapshot: the entry list, the daily reward counts, the partner and step
 * campaign states, and a leaderboard badge count.
 */
package com.selnetor.core_apollo.data.reward

data class RewardsData(
    val rewardsList: List<RewardsList>,
    val claimedDailyRewards: Int,
    val totalDailyRewards: Int,
    val activePartnerAppCampaign: ActivePartnerAppCampaign,
    val activeStepCampaign: StepCampaignActivity,
    val leaderboardBadgeCount: Int,
)
