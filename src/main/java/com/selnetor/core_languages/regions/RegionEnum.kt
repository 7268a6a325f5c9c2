/*
 * Joins the per-region fields with EnumValues, so each table object exposes its entries as an
 * ordered list.
 */
package com.selnetor.core_languages.regions

import com.selnetor.core_languages.EnumValues

interface RegionEnum<T> : RegionFieldsEnum<T>, EnumValues<T> {
    /**
     * The getter builds a new list on every read. It holds eleven entries, leaves out ukraine, and
     * puts italy before germany.
     */
    override val values: List<T>
        get() = listOf(
            sweden,
            norway,
            poland,
            italy,
            germany,
            spain,
            newZealand,
            netherlands,
            unitedKingdom,
            unitedStates,
            australia
        )
}
