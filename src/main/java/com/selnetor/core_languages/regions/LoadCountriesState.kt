/*
 * State holding the allowed regions and a flag for whether the regions were updated.
 */
package com.selnetor.core_languages.regions

interface LoadCountriesState {
    val areRegionsUpdated: Boolean
    val allowedRegions: List<Region>
}
