/*
 * Names a string-keyed map whose values map region fields to nullable values.
 */
package com.selnetor.core_languages.regions

internal typealias RegionsV2Map = Map<String, Map<RegionFieldsEnum<*>, Any?>>
