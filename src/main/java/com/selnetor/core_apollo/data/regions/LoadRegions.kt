/*
 * Fetches the available countries through the interactor inside loadableBlock. A success is
 * converted with Regions.getAvailableByCode, possibly extended depending on the build type, and
 * then passed to updateAllowedRegions. A failure resolves an error message and shows it only when
 * showError is set. A Nothing result leaves everything as it was.
 */
package com.selnetor.core_apollo.data.regions

import com.selnetor.core_apollo.BuildConfig
import com.selnetor.core_apollo.domain.GetAvailableCountriesInteractor
import com.selnetor.core_languages.regions.LoadCountries
import com.selnetor.core_languages.regions.Regions
import com.selnetor.core_utils.exceptions.BackendException
import com.selnetor.core_utils.utils.ErrorFlowVM
import com.selnetor.core_utils.utils.LoadableVMForImpl
import com.selnetor.core_utils.utils.Result

suspend fun <T> T.loadCountriesWithInteractor(getCountriesInteractor: GetAvailableCountriesInteractor,
                                              showError: Boolean = false)
        where T : LoadCountries, T : LoadableVMForImpl, T : ErrorFlowVM {
    val result = loadableBlock { getCountriesInteractor.getCountries() }
    when (result) {
        is Result.Success -> {
            // The converted result is copied into a mutable list so that a region can be appended
            // below.
            val countries = Regions.getAvailableByCode(result.value).toMutableList()
            // Ukraine is offered additionally in debug and staging builds
            if (BuildConfig.BUILD_TYPE == "debug" || BuildConfig.BUILD_TYPE == "staging") {
                // The region is added at the end of the list, without checking whether it is
                // already there.
                countries += Regions.ukraine
            }
            updateAllowedRegions(countries)
        }
        is Result.Failure -> {
            // A BackendException provides errorMessage. Other errors use their message property.
            val errorMessage = when (val error = result.error) {
                is BackendException -> error.errorMessage
                else -> error.message
            }
            // When showError is false, a failure has no visible effect and updateAllowedRegions is
            // not called.
            if (showError) {
				showErrorMessage(errorMessage)
			}
        }
        is Result.Nothing -> {}
    }
}
