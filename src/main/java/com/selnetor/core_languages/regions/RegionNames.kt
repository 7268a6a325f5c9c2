/*
 * Display names for the fixed region set, which findByRegionName matches case-insensitively.
 */
package com.selnetor.core_languages.regions

@Deprecated("Deprecated since the regions should be updated dynamically. Can be deleted safely.")
object RegionNames : RegionEnum<String> {
    override val sweden: String = "Sweden"
    override val norway: String = "Norway"
    override val poland: String = "Poland"
    override val germany: String = "Germany"
    override val italy: String = "Italy"
    override val ukraine: String = "Ukraine"
    override val spain: String = "Spain"
    override val newZealand: String = "New Zealand"
    override val netherlands: String = "Netherlands"
    /**
     * Matching compares whole strings, so "uk" finds this entry but "United Kingdom" does not.
     */
    override val unitedKingdom: String = "UK"
    override val unitedStates: String = "USA"
    override val australia: String = "Australia"
}
