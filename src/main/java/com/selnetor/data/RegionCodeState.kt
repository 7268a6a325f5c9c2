/*
 * Immutable snapshot of region selection: the chosen and allowed regions, an error message and
 * loading flags, exposed through the ChosenRegionState, ErrorFlowState and LoadableState
 * contracts. isLoadingConfirmRegion is a loading flag kept separate from isLoading.
 */
package com.selnetor.data

import com.selnetor.core_languages.regions.ChosenRegionState
import com.selnetor.core_languages.regions.Region
import com.selnetor.core_utils.utils.ErrorFlowState
import com.selnetor.core_utils.utils.LoadableState

data class RegionCodeState(
    val isLoadingConfirmRegion: Boolean,
    override val chosenRegion: Region?,
    override val allowedRegions: List<Region>,
    override val areRegionsUpdated: Boolean,
    override val errorMessage: String?,
    override val isLoading: Boolean,
) : ChosenRegionState, ErrorFlowState, LoadableState {

    companion object {
        /**
         * Starting state: no region chosen, an empty allowed list, regions not yet updated, no
         * error and both loading flags off.
         */
        fun default() = RegionCodeState(
            chosenRegion = null,
            areRegionsUpdated = false,
            allowedRegions = emptyList(),
            errorMessage = null,
            isLoading = false,
            isLoadingConfirmRegion = false,
        )
    }
}
