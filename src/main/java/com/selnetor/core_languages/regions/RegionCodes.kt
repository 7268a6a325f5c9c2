/*
 * Uppercase two-letter region codes for the fixed region set, which findByRegionCode matches
 * case-insensitively; values returns them in RegionEnum's order.
 */
package com.selnetor.core_languages.regions

@Deprecated("Deprecated since the regions should be updated dynamically. Can be deleted safely.")
object RegionCodes : RegionEnum<String> {
    override val sweden: String = "SE"
    override val norway: String = "NO"
    override val poland: String = "PL"
    override val germany: String = "DE"
    override val italy: String = "IT"
    override val ukraine: String = "UA"
    override val spain: String = "ES"
    override val newZealand: String = "NZ"
    override val netherlands: String = "NL"
    /**
     * The code is "GB", not "UK", so a code lookup for "UK" finds nothing here.
     */
    override val unitedKingdom: String = "GB"
    override val unitedStates: String = "US"
    override val australia: String = "AU"
}
