/*
 * Reward-claim arguments; all three fields are required and non-null.
 */
package com.selnetor.core_apollo.type

data class ClaimRewardInput(
  val userId: String,
  val sourceType: RewardSourceType,
  val timezone: String,
)
