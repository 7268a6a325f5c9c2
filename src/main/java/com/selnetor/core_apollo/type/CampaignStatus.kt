/*
 * Maps campaign status strings to enum constants, falling back to UNKNOWN__ for any unrecognized
 * raw value.
 */
package com.selnetor.core_apollo.type

import com.apollographql.apollo3.api.EnumType

enum class CampaignStatus(
  val rawValue: String,
) {
  Active("Active"),
  Inactive("Inactive"),
  Deleted("Deleted"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("CampaignStatus",
        listOf("Active", "Inactive", "Deleted")
    )

    /**
     * Scans values() in order; for example "Paused" matches nothing and returns UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): CampaignStatus {
      for (e in values()) {
        if (e.rawValue == rawValue) return e
      }
      return UNKNOWN__
    }

    /**
     * Excludes UNKNOWN__, matching the list passed to EnumType.
     */
    fun knownValues(): Array<CampaignStatus> = arrayOf(
      Active,
      Inactive,
      Deleted,
    )
  }
}
