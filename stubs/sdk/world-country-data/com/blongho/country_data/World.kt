// Stand-in for worldCountryData (com.blongho.country_data). The real library is published only on
// JitPack and is not served by any reachable registry, so this plain replacement has only the
// members the app calls. Flags are the app's own drawables (ic_<country>_flag), looked up by name;
// a country without one gets the app's ic_location_pin.
package com.blongho.country_data

import android.content.Context

object World {

    private val flagNames = mapOf(
        "SE" to "ic_sweden_flag",
        "NO" to "ic_norway_flag",
        "PL" to "ic_poland_flag",
        "DE" to "ic_germany_flag",
        "IT" to "ic_italy_flag",
        "UA" to "ic_ukraine_flag",
        "ES" to "ic_spain_flag",
        "NZ" to "ic_newzealand_flag",
        "NL" to "ic_netherlands_flag",
        "GB" to "ic_uk_flag",
        "US" to "ic_us_flag",
        "AU" to "ic_australia_flag",
    )
    private const val PLACEHOLDER_NAME = "ic_location_pin"

    @Volatile
    private var flags: Map<String, Int> = emptyMap()

    @Volatile
    private var placeholder = 0

    @JvmStatic
    fun init(context: Context) {
        val resources = context.resources
        val packageName = context.packageName
        fun drawable(name: String) = resources.getIdentifier(name, "drawable", packageName)
        flags = flagNames.mapValues { (_, name) -> drawable(name) }.filterValues { it != 0 }
        placeholder = drawable(PLACEHOLDER_NAME)
    }

    /** Drawable id of the country's flag (ISO 3166-1 alpha-2 code, any case); 0 before init. */
    @JvmStatic
    fun getFlagOf(countryCode: String): Int = flags[countryCode.uppercase()] ?: placeholder
}
