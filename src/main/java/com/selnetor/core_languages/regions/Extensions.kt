/*
 * Lookup helpers over region lists. Each returns the first case-insensitive match, and returns
 * null for a null or unmatched key.
 */
package com.selnetor.core_languages.regions

/**
 * A null key returns null without scanning, and "se" matches a region whose code is "SE".
 */
fun <T : Region> List<T>.findByRegionCode(regionCode: String?): T? =
    regionCode?.let {
        firstOrNull { it.regionCode.equals(regionCode, ignoreCase = true) }
    }

fun <T : Region> List<T>.findByRegionName(regionName: String?): T? =
    regionName?.let {
        firstOrNull { it.regionName.equals(regionName, ignoreCase = true) }
    }

/**
 * The key is tried as a code first, then as a name, so "norway" fails the code lookup and then
 * matches the name "Norway".
 */
fun <T : Region> List<T>.findByRegionCodeOrName(regionCodeOrName: String?): T? =
    regionCodeOrName?.let {
        findByRegionCode(regionCodeOrName) ?: findByRegionName(regionCodeOrName)
    }

/**
 * Compares the whole prefix string, not a leading part of it.
 */
fun <T : Region> List<T>.findByPhonePrefix(phonePrefix: String?): T? =
    phonePrefix?.let {
        firstOrNull {
            it.prefixPhoneNumber.equals(phonePrefix, ignoreCase = true)
        }
    }
