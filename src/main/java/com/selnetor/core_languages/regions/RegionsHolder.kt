/*
 * Gives any region holder lookups that delegate to extension functions on its values, plus
 * filtering by allowed codes.
 */
package com.selnetor.core_languages.regions

import com.selnetor.core_languages.EnumValues

/**
 * Contract for [Region] holder
 */
interface RegionsHolder<out T : Region> : EnumValues<T> {

    fun findByPhonePrefix(phonePrefix: String?): T? = values.findByPhonePrefix(phonePrefix)

    fun findByRegionCode(regionCode: String?): T? = values.findByRegionCode(regionCode)

    fun findByRegionCodeOrName(regionCodeOrName: String?): T? =
        values.findByRegionCodeOrName(regionCodeOrName)

    fun findByRegionName(regionName: String?): T? = values.findByRegionName(regionName)

    /**
     * Keeps values whose regionCode exactly matches an entry, in the order of values. An empty
     * list gives an empty result.
     */
    fun getAvailableByCode(availableRegionsCodes: List<String>) =
        values.filter { availableRegionsCodes.contains(it.regionCode) }

}
