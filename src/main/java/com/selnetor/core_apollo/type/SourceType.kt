/*
 * Mirrors the GraphQL SourceType enum, mapping each wire string to an entry of the same name, with
 * UNKNOWN__ as the fallback for strings outside the schema. The schema descriptor and knownValues
 * both list the same 31 names in declaration order and exclude UNKNOWN__, while safeValueOf
 * searches all 32 entries. Adding a value therefore means touching the entry list, the descriptor
 * list and knownValues together.
 */
package com.selnetor.core_apollo.type

import com.apollographql.apollo3.api.EnumType

/**
 * rawValue is the exact string exchanged with the server and always equals the entry name here.
 */
enum class SourceType(
  val rawValue: String,
) {
  UserInvite("UserInvite"),
  AcceptInvite("AcceptInvite"),
  Order("Order"),
  Steps("Steps"),
  WatchingVideo("WatchingVideo"),
  FacebookAttachment("FacebookAttachment"),
  AppleAttachment("AppleAttachment"),
  AdminPoints("AdminPoints"),
  FiveKReward("FiveKReward"),
  TenKReward("TenKReward"),
  FifteenKReward("FifteenKReward"),
  TwentyKReward("TwentyKReward"),
  ThirtyKReward("ThirtyKReward"),
  FourtyKReward("FourtyKReward"),
  HundredKReward("HundredKReward"),
  FacebookVisitReward("FacebookVisitReward"),
  InstagramVisitReward("InstagramVisitReward"),
  GoogleAttachment("GoogleAttachment"),
  TikTokVisitReward("TikTokVisitReward"),
  StepCampaignReward("StepCampaignReward"),
  PartnersAppCampaignReward("PartnersAppCampaignReward"),
  WeekStreakReward("WeekStreakReward"),
  PointsLink("PointsLink"),
  AutoReward("AutoReward"),
  LeaderboardReward("LeaderboardReward"),
  SurveyReward("SurveyReward"),
  PlayToEarnBonus("PlayToEarnBonus"),
  SurveyRankReached("SurveyRankReached"),
  SurveyBonus("SurveyBonus"),
  FifTeenKReward("FifTeenKReward"),
  FiveTeenKReward("FiveTeenKReward"),
  /**
   * Never part of the schema list; reached when safeValueOf finds no match.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * 31 names, one per entry except UNKNOWN__, in the same order as the declarations.
     */
    val type: EnumType = EnumType(
      name = "SourceType",
      values = listOf("UserInvite", "AcceptInvite", "Order", "Steps", "WatchingVideo", "FacebookAttachment", "AppleAttachment", "AdminPoints", "FiveKReward", "TenKReward", "FifteenKReward",
          "TwentyKReward", "ThirtyKReward", "FourtyKReward", "HundredKReward", "FacebookVisitReward", "InstagramVisitReward", "GoogleAttachment", "TikTokVisitReward", "StepCampaignReward", "PartnersAppCampaignReward", "WeekStreakReward", "PointsLink", "AutoReward", "LeaderboardReward", "SurveyReward", "PlayToEarnBonus", "SurveyRankReached", "SurveyBonus", "FifTeenKReward", "FiveTeenKReward")
    )

    /**
     * Inside this enum, UserInvite and Order resolve to the entries, not the object type classes
     * with the same names, as the Array<SourceType> result requires.
     */
    fun knownValues(): Array<SourceType> = arrayOf(
      UserInvite,
      AcceptInvite,
      Order,
      Steps,
      WatchingVideo,
      FacebookAttachment,
      AppleAttachment,
      AdminPoints,
      FiveKReward,
      TenKReward,
      FifteenKReward,
      TwentyKReward,
      ThirtyKReward,
      FourtyKReward,
      HundredKReward,
      FacebookVisitReward,
      InstagramVisitReward,
      GoogleAttachment,
      TikTokVisitReward,
      StepCampaignReward,
      PartnersAppCampaignReward,
      WeekStreakReward,
      PointsLink,
      AutoReward,
      LeaderboardReward,
      SurveyReward,
      PlayToEarnBonus,
      SurveyRankReached,
      SurveyBonus,
      FifTeenKReward,
      FiveTeenKReward,
    )

    /**
     * Comparison is exact and case-sensitive, so FifteenKReward, FifTeenKReward and
     * FiveTeenKReward resolve separately, and "steps" returns UNKNOWN__ rather than Steps.
     */
    fun safeValueOf(rawValue: String): SourceType = SourceType.values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
