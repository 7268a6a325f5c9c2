/*
 * Lists offer publication states with the raw strings the server uses.
 */
package com.selnetor.core_apollo.type

import com.apollographql.apollo.api.EnumValue

/**
 * Shows if offer is published or not
 */
enum class OfferStatus(override val rawValue: String) : EnumValue {
    PUBLISHED("Published"),

    UNPUBLISHED("Unpublished"),

    DELETED("Deleted"),

    ARCHIVED("Archived"),

    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * This is a linear search over values(), and any unmatched string such as "Draft" returns
         * UNKNOWN__ instead of throwing.
         */
        fun safeValueOf(rawValue: String): OfferStatus = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
