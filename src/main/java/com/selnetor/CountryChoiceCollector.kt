/*
 * Opens the country choice screen with PopUpToOptions on each emitted signal, unless the shared
 * visibility flag says it is already shown.
 */
package com.selnetor

import androidx.compose.runtime.MutableState
import com.selnetor.core_navigation.directions.OtherDirections
import kotlinx.coroutines.flow.FlowCollector

class CountryChoiceCollector(
    private val activity: MainActivity,
    private val choosingRegionCodeIsVisible: MutableState<Boolean>,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        if (!choosingRegionCodeIsVisible.value) {
            // The flag is set before navigating, and nothing here resets it.
            choosingRegionCodeIsVisible.value = true
            activity.navController?.navigate(
                OtherDirections.countryChoice.destination,
                PopUpToOptions
            )
        }
    }

}
