/*
 * Drives the region-choice sheet: on creation it loads the available regions and preselects one,
 * lets the UI change the selection, and on confirmation sends the chosen code to the profile
 * backend. All UI-facing values sit in one RegionCodeState flow, and every setter changes only its
 * own field through copy, so concurrent updates don't overwrite each other's fields. Confirming
 * does nothing while no region is chosen. On success the code is also stored locally and remote
 * configuration is handled before the sheet is hidden; on failure the error is processed and the
 * sheet is hidden as well.
 */
package com.selnetor.presentation.composable.choose_region

import androidx.lifecycle.viewModelScope
import com.selnetor.core_apollo.domain.UpdateProfileInteractor
import com.selnetor.core_data_repository.repository.RegionsRepository
import com.selnetor.core_languages.regions.Region
import com.selnetor.core_languages.regions.findByRegionCode
import com.selnetor.core_navigation.NavigationManager
import com.selnetor.core_utils.storage.AuthProgressStorage
import com.selnetor.core_utils.storage.GeneralDataStorage
import com.selnetor.core_utils.utils.ErrorFlowVMForImpl
import com.selnetor.core_utils.utils.FeatureFlagManager
import com.selnetor.core_utils.utils.LoadableVMForImpl
import com.selnetor.core_utils.utils.Result
import com.selnetor.core_utils.utils.defaultShowErrorMessage
import com.selnetor.core_utils.utils.processErrorMessage
import com.selnetor.data.RegionCodeState
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber
import unnamed.handleRemoteConfigurations

class ChooseRegionCodeViewModelImpl(
    private val generalData: GeneralDataStorage,
    private val updateProfileInteractor: UpdateProfileInteractor,
    private val regionsRepository: RegionsRepository,
    private val navigationManager: NavigationManager,
    private val featureFlagManager: FeatureFlagManager,
    private val authProgress: AuthProgressStorage,
) : ChooseRegionCodeViewModel(), ErrorFlowVMForImpl, LoadableVMForImpl {

    override var showErrorJob: Job? = null

    override val state: MutableStateFlow<RegionCodeState> = MutableStateFlow(
        value = RegionCodeState.default(),
    )

    init {
        // Starting the load here means regions are requested as soon as the view model exists,
        // before the UI asks for anything.
        getRegions()
    }

    private fun getRegions() {
        viewModelScope.launch {
            val regions = loadableBlock { regionsRepository.getRegions() }
            // Stored region first, then the device country, then the first available region
            val currentRegionCode =
                regions.findByRegionCode(generalData.getUserRegionCode() ?: Locale.getDefault().country)
                    ?: regions.firstOrNull()
            // With an empty region list chosenRegion ends up null, so confirmChosenRegion returns
            // early; areRegionsUpdated records that a load has completed.
            state.update {
                it.copy(
                    chosenRegion = currentRegionCode,
                    allowedRegions = regions,
                    areRegionsUpdated = true,
                )
            }
        }
    }

    override fun confirmChosenRegion() {
        Timber.tag("SelnetorFeatureFlag").i("confirmChosenRegion - Choose Region Code View Model")
        // The region is read once, before launching, so changing the selection while the request
        // runs does not alter what is sent.
        val chosenRegion = state.value.chosenRegion ?: return
        // Updating state from the IO dispatcher works because MutableStateFlow.update applies its
        // change atomically from any thread.
        viewModelScope.launch(Dispatchers.IO) {
            setIsLoadingConfirmRegion(true)
            val regionCode = chosenRegion.regionCode
            val result = updateProfileInteractor.updateUserRegion(regionCode = regionCode)

            when (result) {
                is Result.Success -> {
                    setIsLoadingConfirmRegion(false)
                    // Storing only after the backend accepts the change means the stored code,
                    // which getRegions prefers on the next load, matches the profile.
                    generalData.setUserRegionCode(regionCode)
                    // Runs only after the new code has been stored locally.
                    handleRemoteConfigurations(
                        generalData = generalData,
                        featureFlagManager = featureFlagManager,
                        authProgress = authProgress,
                    )
                    navigationManager.setChoosingRegionCodeSheetVisibility(false)
                }

                is Result.Failure -> {
                    setIsLoadingConfirmRegion(false)
                    processErrorMessage(result = result)
                    // The sheet closes on failure too; processErrorMessage handles showing the
                    // error to the user.
                    navigationManager.setChoosingRegionCodeSheetVisibility(false)
                }

                is Result.Nothing -> Unit
            }
        }
    }

    private fun setIsLoadingConfirmRegion(isLoading: Boolean) {
        state.update { it.copy(isLoadingConfirmRegion = isLoading) }
    }

    override fun setChosenRegion(region: Region) {
        state.update {
            it.copy(chosenRegion = region)
        }
    }

    override fun setIsLoading(isLoading: Boolean) {
        state.update { it.copy(isLoading = isLoading) }
    }

    override fun updateErrorMessage(message: String?) {
        state.update { it.copy(errorMessage = message) }
    }

    /**
     * Delegates to the shared default error display from the ErrorFlowVMForImpl helpers.
     */
    override fun showErrorMessage(message: String?) = defaultShowErrorMessage(message = message)
}
