/*
 * Step-campaign claim arguments; every field is required, none optional or nullable.
 */
package com.selnetor.core_apollo.type

data class ClaimStepCampaignRewardInput(
  val userId: String,
  val stepCampaignId: String,
  val timezone: String,
)
