/*
 * Mirrors the GraphQL RewardSourceType enum, with UNKNOWN__ kept for strings the schema does not
 * list. The type descriptor and knownValues both omit UNKNOWN__, while safeValueOf searches every
 * entry including it. Every raw string here also appears among the SourceType values.
 */
package com.selnetor.core_apollo.type

import com.apollographql.apollo3.api.EnumType

enum class RewardSourceType(
  val rawValue: String,
) {
  WatchingVideo("WatchingVideo"),
  FiveKReward("FiveKReward"),
  TenKReward("TenKReward"),
  FifteenKReward("FifteenKReward"),
  TwentyKReward("TwentyKReward"),
  ThirtyKReward("ThirtyKReward"),
  FourtyKReward("FourtyKReward"),
  HundredKReward("HundredKReward"),
  FacebookVisitReward("FacebookVisitReward"),
  InstagramVisitReward("InstagramVisitReward"),
  TikTokVisitReward("TikTokVisitReward"),
  StepCampaignReward("StepCampaignReward"),
  PartnersAppCampaignReward("PartnersAppCampaignReward"),
  WeekStreakReward("WeekStreakReward"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Holds 14 names, one per entry except UNKNOWN__; a new entry needs its string added here and
     * in knownValues.
     */
    val type: EnumType = EnumType(
      name = "RewardSourceType",
      values = listOf("WatchingVideo", "FiveKReward", "TenKReward", "FifteenKReward",
          "TwentyKReward", "ThirtyKReward", "FourtyKReward", "HundredKReward", "FacebookVisitReward", "InstagramVisitReward", "TikTokVisitReward", "StepCampaignReward", "PartnersAppCampaignReward", "WeekStreakReward")
    )

    fun knownValues(): Array<RewardSourceType> = arrayOf(
      WatchingVideo,
      FiveKReward,
      TenKReward,
      FifteenKReward,
      TwentyKReward,
      ThirtyKReward,
      FourtyKReward,
      HundredKReward,
      FacebookVisitReward,
      InstagramVisitReward,
      TikTokVisitReward,
      StepCampaignReward,
      PartnersAppCampaignReward,
      WeekStreakReward,
    )

    /**
     * Linear scan over all 15 entries with exact comparison: "TenKReward" gives TenKReward,
     * "tenkreward" gives UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): RewardSourceType = RewardSourceType.values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
