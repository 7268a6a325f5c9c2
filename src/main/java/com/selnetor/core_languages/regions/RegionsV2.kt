/*
 * Builds RegionV2 values by matching region codes against a cached list of countries from
 * Localisation and the JVM's available locales, each held in a MutableStateFlow. The suspend fetch
 * functions fill these caches off the caller's thread, while the private check functions fill any
 * empty cache synchronously so the public builders also work before a fetch. Each region takes its
 * name, translations, emoji and phone prefix from the matched country, its flag from World, and
 * its first day of week from a matched locale's Calendar.
 */
package com.selnetor.core_languages.regions

import com.beastwall.localisation.Localisation
import com.beastwall.localisation.model.Country
import com.beastwall.localisation.model.complex_fields.Translations
import com.blongho.country_data.World
import com.google.gson.Gson
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

object RegionsV2 {

    private const val PLUS_SYMBOL = "+"
    @Suppress("UNCHECKED_CAST")
    private val emptyMapClass = Map::class.java as Class<Map<String, String>>
    private val allLocalesStateFlow: MutableStateFlow<List<Locale>> = MutableStateFlow(emptyList())
    private val allCustomCountriesStateFlow: MutableStateFlow<List<Country>> = MutableStateFlow(emptyList())
    private val gson = Gson()

    suspend fun fetchAllData() {
        // Countries load on IO, and locales load on Main through the inherited dispatcher. Each
        // deferred is awaited before the next starts, so the two loads run one after the other.
        withContext(Dispatchers.Main) {
            val countriesDeferred = async(Dispatchers.IO) {
                return@async Localisation.getCountriesList()
            }

            val countriesList = countriesDeferred.await()
            allCustomCountriesStateFlow.value = countriesList

            val localesDeferred = async {
                return@async Locale.getAvailableLocales().toList()
            }

            val localesList = localesDeferred.await()
            allLocalesStateFlow.value = localesList
        }
    }

    /**
     * Same as fetchAllData, but a list is only loaded while it is still empty.
     */
    suspend fun checkAndFetchAllData() {
        withContext(Dispatchers.Main) {
            if (allCustomCountriesStateFlow.value.isEmpty()) {
                val countriesDeferred = async(Dispatchers.IO) {
                    return@async Localisation.getCountriesList()
                }

                val countriesList = countriesDeferred.await()
                allCustomCountriesStateFlow.value = countriesList
            }

            if (allLocalesStateFlow.value.isEmpty()) {
                val localesDeferred = async {
                    return@async Locale.getAvailableLocales().toList()
                }

                val localesList = localesDeferred.await()
                allLocalesStateFlow.value = localesList
            }
        }
    }

    /**
     * Runs the loads on the caller's thread. If a source returns an empty list, the cache stays
     * empty and the load is retried on the next call.
     */
    private fun checkDataReadyToUse() {
        checkAllLocalesFetched()
        checkAllCountriesFetched()
    }

    private fun checkAllLocalesFetched() {
        if (allLocalesStateFlow.value.isEmpty()) {
            val availableLocales = Locale.getAvailableLocales()
            allLocalesStateFlow.value = availableLocales.toList()
        }
    }

    private fun checkAllCountriesFetched() {
        if (allCustomCountriesStateFlow.value.isEmpty()) {
            val countriesList = Localisation.getCountriesList()
            allCustomCountriesStateFlow.value = countriesList
        }
    }

    fun createRegionsFromNewCodes(newRegionCodes: List<String>): List<RegionV2> {
        checkDataReadyToUse()

        // Matching is by substring in either direction. A locale with an empty country passes this
        // filter, but the exact lookup below never picks it.
        val locales = allLocalesStateFlow.value.filter {
            return@filter newRegionCodes.containsIgnoreCase(it.country)
        }

        val countries = allCustomCountriesStateFlow.value.filter {
            return@filter newRegionCodes.containsIgnoreCase(it.iso2)
        }

        // Output follows the input order. Codes with no matching country are dropped, and
        // duplicate codes give duplicate regions.
        val regions = newRegionCodes.mapNotNull {
            return@mapNotNull generateByRegionCode(it, locales, countries)
        }
        return regions
    }

    fun generateByRegionCode(regionCode: String?): RegionV2? {
        if (regionCode == null) {
            return null
        }
        checkDataReadyToUse()

        return generateByRegionCode(
            regionCode = regionCode,
            localesToSearchIn = allLocalesStateFlow.value,
            countriesToSearchIn = allCustomCountriesStateFlow.value,
        )
    }

    private fun generateByRegionCode(
        regionCode: String,
        localesToSearchIn: List<Locale>,
        countriesToSearchIn: List<Country>,
    ): RegionV2? {
        // A country is required, while a locale is optional. For example, "us" finds the locale
        // whose country is "US", but without a locale firstDayOfWeek is null.
        val country = countriesToSearchIn.find { it.iso2.equals(regionCode, ignoreCase = true) } ?: return null
        val locale = localesToSearchIn.find {
            return@find it.country.contains(regionCode, ignoreCase = true)
        }

        val flag = World.getFlagOf(regionCode)
        val calendar = locale?.let { Calendar.getInstance(it) }
        // regionCode is kept as given, with its case unchanged. A phone_code of 1 becomes "+1".
        return RegionV2.new(
            regionName = country.name,
            regionCode = regionCode,
            nativeRegionName = country.nativeL,
            flagResID = flag,
            translations = unpackTranslations(country.translations),
            flagEmoji = country.emoji,
            prefixPhoneNumber = "$PLUS_SYMBOL${country.phone_code}",
            firstDayOfWeek = calendar?.firstDayOfWeek
        )
    }

    /**
     * Gson turns the Translations fields into JSON and then into a map, and any exception gives an
     * empty map. Keys are lowercased, and if two keys differ only by case, the later entry wins.
     */
    private fun unpackTranslations(translations: Translations): Map<String, String> {
        val mapFromJson: Map<String, String> = try {
            gson.fromJson(gson.toJson(translations, Translations::class.java), emptyMapClass)
        } catch (e: Exception) {
            emptyMap()
        }

        return mapFromJson.entries.associate {
            it.key.lowercase() to it.value
        }
    }
}
/**
 * True when either string contains the other, ignoring case; for example, "US" matches "us", and
 * an empty list gives false.
 */
fun Iterable<String>.containsIgnoreCase(item: String): Boolean {
    return any {
        it.contains(item, ignoreCase = true) || item.contains(it, ignoreCase = true)
    }
}
