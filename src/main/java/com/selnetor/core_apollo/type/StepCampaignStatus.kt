/*
 * Converts raw status strings into enum constants; any string outside the three known values falls
 * back to UNKNOWN__ instead of throwing, and the companion's EnumType lists only those three.
 */
package com.selnetor.core_apollo.type

import com.apollographql.apollo3.api.EnumType

enum class StepCampaignStatus(val rawValue: String) {
    Published("Published"),
    Unpublished("Unpublished"),
    Deleted("Deleted"),
    /**
     * Auto generated constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");
    companion object {
        val type: EnumType = EnumType(
            "StepCampaignStatus", listOf("Published", "Unpublished", "Deleted"))

        /**
         * Exact, case-sensitive match, so "published" yields UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): StepCampaignStatus = values().find { it.rawValue == rawValue } ?: UNKNOWN__

        /**
         * all the known values
         */
        fun knownValues(): Array<StepCampaignStatus> = arrayOf(
            Published,
            Unpublished,
            Deleted)
    }
}
