/*
 * Mirrors the GraphQL RewardStatus enum with three known states plus an UNKNOWN__ fallback for
 * unrecognised strings.
 */
package com.selnetor.core_apollo.type

import com.apollographql.apollo3.api.EnumType

enum class RewardStatus(
  val rawValue: String,
) {
  Claimed("Claimed"),
  Available("Available"),
  Unavailable("Unavailable"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      name = "RewardStatus",
      values = listOf("Claimed", "Available", "Unavailable")
    )

    fun knownValues(): Array<RewardStatus> = arrayOf(
      Claimed,
      Available,
      Unavailable,
    )

    /**
     * Matches rawValue exactly; "claimed" or an empty string falls through to UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): RewardStatus = RewardStatus.values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
