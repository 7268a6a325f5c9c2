/*
 * Maps campaign status strings to enum constants, with UNKNOWN__ absorbing any unrecognised value.
 */
package com.selnetor.core_apollo.type

import com.apollographql.apollo3.api.EnumType

enum class PartnerAppCampaignStatus(val rawValue: String) {
  Published("Published"),
  Unpublished("Unpublished"),
  Deleted("Deleted"),
  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object {
    /**
     * Lists only the three schema values and excludes UNKNOWN__.
     */
    val type: EnumType = EnumType("PartnerAppCampaignStatus", listOf("Published", "Unpublished",
        "Deleted"))

    /**
     * Compares rawValue in declaration order, so an unrecognised "Archived" returns UNKNOWN__
     * rather than throwing.
     */
    fun safeValueOf(rawValue: String): PartnerAppCampaignStatus = PartnerAppCampaignStatus.values().firstOrNull {
        it.rawValue == rawValue
        } ?: PartnerAppCampaignStatus.UNKNOWN__

    /**
     * Returns every constant except UNKNOWN__.
     */
    fun knownValues(): Array<PartnerAppCampaignStatus> = arrayOf(
        Published,
        Unpublished,
        Deleted)
  }
}
