/*
 * Declares country loading, allowed-region updates and a StateFlow of the resulting state.
 */
package com.selnetor.core_languages.regions

import kotlinx.coroutines.flow.StateFlow

interface LoadCountries {

    fun loadCountries()

    fun updateAllowedRegions(allowedRegions: List<Region>)

    val state: StateFlow<LoadCountriesState>
}
