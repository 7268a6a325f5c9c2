/*
 * Gives the week-start day for each region as a java.util.Calendar day constant, in the Int form
 * that Region.firstDayOfWeek holds.
 */
package com.selnetor.core_languages.regions

import java.util.Calendar

@Deprecated("Deprecated since the regions should be updated dynamically. Can be deleted safely.")
object RegionFirstDayOfWeek : RegionEnum<Int> {
    override val sweden: Int = Calendar.MONDAY
    override val norway: Int = Calendar.MONDAY
    override val poland: Int = Calendar.MONDAY
    override val germany: Int = Calendar.MONDAY
    override val italy: Int = Calendar.MONDAY
    override val ukraine: Int = Calendar.MONDAY
    override val spain: Int = Calendar.MONDAY
    override val newZealand: Int = Calendar.MONDAY
    override val netherlands: Int = Calendar.MONDAY
    override val unitedKingdom: Int = Calendar.MONDAY
    /**
     * Only unitedStates starts on Sunday. Calendar.SUNDAY is 1 and Calendar.MONDAY is 2, so values
     * reads 2 everywhere except a 1 at the tenth position.
     */
    override val unitedStates: Int = Calendar.SUNDAY
    override val australia: Int = Calendar.MONDAY
}
