/*
 * Extends the loaded-regions state with a chosen region, which may be null.
 */
package com.selnetor.core_languages.regions

interface ChosenRegionState :
    LoadCountriesState {
    val chosenRegion: Region?
}
