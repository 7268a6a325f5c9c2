/*
 * Maps each region to its flag drawable resource id, in the Int form that Region.flagResID holds.
 */
package com.selnetor.core_languages.regions

import com.selnetor.core_regions_languages.R

@Deprecated("Deprecated since the regions should be updated dynamically. Can be deleted safely.")
object RegionFlags : RegionEnum<Int> {
    override val sweden: Int = R.drawable.ic_sweden_flag
    override val norway: Int = R.drawable.ic_norway_flag
    override val poland: Int = R.drawable.ic_poland_flag
    override val germany: Int = R.drawable.ic_germany_flag
    override val italy: Int = R.drawable.ic_italy_flag
    override val ukraine: Int = R.drawable.ic_ukraine_flag
    override val spain: Int = R.drawable.ic_spain_flag
    override val newZealand: Int = R.drawable.ic_newzealand_flag
    override val netherlands: Int = R.drawable.ic_netherlands_flag
    /**
     * The unitedKingdom and unitedStates drawables use short names (ic_uk, ic_us), while the
     * others spell out the country.
     */
    override val unitedKingdom: Int = R.drawable.ic_uk_flag
    override val unitedStates: Int = R.drawable.ic_us_flag
    override val australia: Int = R.drawable.ic_australia_flag
}
