/*
 * Holds one typed slot for each of twelve regions. Each table object fills every slot with its own
 * kind of value, such as a code, a name or a flag.
 */
package com.selnetor.core_languages.regions

@Deprecated("Deprecated since the regions should be updated dynamically. Can be deleted safely.")
interface RegionFieldsEnum<T> {
    val sweden: T
    val norway: T
    val poland: T
    val germany: T
    val italy: T
    val ukraine: T
    val spain: T
    val newZealand: T
    val netherlands: T
    val unitedKingdom: T
    val unitedStates: T
    val australia: T
}
