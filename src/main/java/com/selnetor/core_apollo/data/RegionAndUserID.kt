/*
 * Pairs a region code with a user ID.
 */
package com.selnetor.core_apollo.data

data class RegionAndUserID(
    val regionCode: String,
    val userID: String
) {
    /**
     * True for empty or whitespace-only codes, such as " ".
     */
    fun canChangeRegionCode(): Boolean {
        return regionCode.isBlank()
    }
}
