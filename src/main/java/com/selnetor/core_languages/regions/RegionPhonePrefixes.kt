/*
 * International dialling prefixes, each with a leading plus, for the fixed region set;
 * findByPhonePrefix matches them.
 */
package com.selnetor.core_languages.regions

@Deprecated("Deprecated since the regions should be updated dynamically. Can be deleted safely.")
object RegionPhonePrefixes : RegionEnum<String> {
    override val sweden: String = "+46"
    override val norway: String = "+47"
    override val poland: String = "+48"
    override val germany: String = "+49"
    override val italy: String = "+39"
    override val ukraine: String = "+380"
    override val spain: String = "+34"
    override val newZealand: String = "+64"
    override val netherlands: String = "+31"
    override val unitedKingdom: String = "+44"
    /**
     * Needs an exact match, so "+1" finds this entry but "+12" does not.
     */
    override val unitedStates: String = "+1"
    override val australia: String = "+61"
}
