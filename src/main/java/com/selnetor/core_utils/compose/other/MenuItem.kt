package com.selnetor.core_utils.compose.other

/**
 * An entry of RoundedDropDownMenu, shown by its itemName.
 */
interface MenuItem {
    val itemName: String

    /**
     * Entries are matched by their shown name, so a new item built from the same data matches.
     */
    fun sameWith(other: MenuItem?): Boolean = other != null && itemName == other.itemName
}

/**
 * A menu entry shown with a drawable icon before its name.
 */
interface IconMenuItem : MenuItem {
    val iconResId: Int
}
