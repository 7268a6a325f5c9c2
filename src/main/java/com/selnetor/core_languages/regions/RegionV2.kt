/*
 * Extends Region with a native name, a map of translated names, a flag emoji and a factory for
 * anonymous instances. Translation lookups fall back to regionName. firstDayOfWeek holds a
 * nullable java.util.Calendar day constant.
 */
package com.selnetor.core_languages.regions

import java.util.Calendar.FRIDAY
import java.util.Calendar.MONDAY
import java.util.Calendar.SATURDAY
import java.util.Calendar.SUNDAY
import java.util.Calendar.THURSDAY
import java.util.Calendar.TUESDAY
import java.util.Calendar.WEDNESDAY
import java.util.Locale

/**
 * v2 region for languages&regions lib
 */
interface RegionV2 : Region {

    val nativeRegionName: String

    val translations: Map<String, String>

    val flagEmoji: String

    /**
     * Lowercases lang with Locale.ROOT before the lookup, so translation keys must be lowercase:
     * "EN" finds the "en" entry. A null lang or a missing key returns regionName.
     */
    fun getTranslationOrDefault(lang: String?): String {
        return lang?.let { translations[it.lowercase(Locale.ROOT)] } ?: regionName
    }

    /**
     * Gives the Calendar constant's name, e.g. 2 gives "Calendar.MONDAY". Null or unknown values
     * fall to toString, so null gives "null".
     */
    fun testGetFirstDayOfWeek(): String {
        return when (firstDayOfWeek) {
            SUNDAY -> "Calendar.SUNDAY"
            MONDAY -> "Calendar.MONDAY"
            TUESDAY -> "Calendar.TUESDAY"
            WEDNESDAY -> "Calendar.WEDNESDAY"
            THURSDAY -> "Calendar.THURSDAY"
            FRIDAY -> "Calendar.FRIDAY"
            SATURDAY -> "Calendar.SATURDAY"
            else -> firstDayOfWeek.toString()
        }
    }

    companion object {
        /**
         * Returns an object whose properties hand back the given arguments.
         */
        fun new(
            regionName: String,
            regionCode: String,
            nativeRegionName: String,
            flagResID: Int,
            translations: Map<String, String>,
            flagEmoji: String,
            prefixPhoneNumber: String,
            firstDayOfWeek: Int?
        ): RegionV2 = object : RegionV2 {
            override val nativeRegionName: String = nativeRegionName
            override val translations: Map<String, String> = translations
            override val flagEmoji: String = flagEmoji
            override val regionName: String = regionName
            override val regionCode: String = regionCode
            override val prefixPhoneNumber: String = prefixPhoneNumber
            override val flagResID: Int = flagResID
            override val firstDayOfWeek: Int? = firstDayOfWeek
        }
    }

}
