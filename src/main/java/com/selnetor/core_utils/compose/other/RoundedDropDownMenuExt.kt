/*
 * Turns Region and RegionV2 objects into RegionMenuItem values so they can be shown as menu
 * entries, reusing the flag as the item icon.
 */
package com.selnetor.core_utils.compose.other

import com.selnetor.core_languages.regions.Region
import com.selnetor.core_languages.regions.RegionV2

/**
 * Copies each Region field as it reads at call time. Only the menu label can be changed, and it
 * defaults to the region's name.
 */
fun Region.toMenuItem(itemName: String = this.regionName): RegionMenuItem =
    object : RegionMenuItem {
        override val iconResId: Int = this@toMenuItem.flagResID
        override val regionName = this@toMenuItem.regionName
        override val regionCode = this@toMenuItem.regionCode
        override val prefixPhoneNumber = this@toMenuItem.prefixPhoneNumber
        override val flagResID = this@toMenuItem.flagResID
        override val firstDayOfWeek = this@toMenuItem.firstDayOfWeek
        override val itemName: String = itemName
    }

/**
 * The block's result becomes regionName, while itemName keeps this RegionV2's own regionName.
 */
fun RegionV2.toMenuItem(regionNameBlock: (RegionV2.() -> String) = { regionName }) =
    RegionMenuItem.new(
        regionName = regionNameBlock(this),
        regionCode = this.regionCode,
        prefixPhoneNumber = this.prefixPhoneNumber,
        flagResID = this.flagResID,
        firstDayOfWeek = this.firstDayOfWeek,
        iconResId = this.flagResID,
        itemName = this.regionName
    )
