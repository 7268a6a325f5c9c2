/*
 * Joins a region's data with menu item fields, and provides a factory that builds an anonymous
 * implementation holding exactly the values passed in.
 */
package com.selnetor.core_utils.compose.other

import com.selnetor.core_languages.regions.Region

interface RegionMenuItem : Region, IconMenuItem {
    companion object {
        /**
         * Each argument is stored as given. iconResId and flagResID are separate parameters, so
         * the caller decides whether they match.
         */
        fun new(regionName: String, regionCode: String, prefixPhoneNumber: String, flagResID: Int, firstDayOfWeek: Int?, iconResId: Int, itemName: String): RegionMenuItem =
            object : RegionMenuItem {
                override val regionName = regionName
                override val regionCode = regionCode
                override val prefixPhoneNumber = prefixPhoneNumber
                override val flagResID = flagResID
                override val firstDayOfWeek = firstDayOfWeek
                override val iconResId: Int = iconResId
                override val itemName: String = itemName
            }
    }
}
