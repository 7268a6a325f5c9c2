/*
 * Renders the onboarding step where the user picks a region from a dropdown and confirms it.
 * ChooseRegionScreen reads the allowed and chosen regions from ChosenRegionState, sends each
 * dropdown pick to callbacks.setChosenRegion, and on confirm calls confirmChosenRegion with a
 * follow-up action. The preview draws this step through ConfigurationStepsScreen, using an empty
 * config view model set to CONFIRM_REGION.
 */
package com.selnetor.feature_onboarding.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController

import com.selnetor.core_languages.regions.ChosenRegionState
import com.selnetor.core_languages.regions.ConfirmationRegion
import com.selnetor.core_utils.compose.preview_utils.PreviewWithSelnetorLocales
import com.selnetor.core_utils.compose.utils.dp_12
import com.selnetor.core_utils.compose.utils.dp_24
import com.selnetor.feature_onboarding.R
import com.selnetor.feature_onboarding.components.ConfirmButton
import com.selnetor.feature_onboarding.components.RegionsDropDownMenu
import com.selnetor.feature_onboarding.components.ShowTitleWithSubtitleText
import com.selnetor.feature_onboarding.data.ConfigurationSteps
import com.selnetor.feature_onboarding.data.getEmptyConfigViewModel
import com.selnetor.feature_onboarding.screens.registration_screens.PhoneAuthColumnContainer

@Composable
internal fun ChooseRegionScreen(
    chosenRegionState: ChosenRegionState,
    callbacks: ConfirmationRegion,
    isRegionsUpdated: Boolean,
    afterConfirmationRegionAction: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Modifier.weight(1f) lets this container take all the height ConfirmButton leaves free,
        // which keeps the button at the bottom of the Column.
        PhoneAuthColumnContainer(
            modifierColumn = Modifier.weight(1f),
            textAuthInformation = {
                ShowTitleWithSubtitleText(
                    title = stringResource(id = R.string.onboarding_region_title),
                    subtitle = stringResource(id = R.string.onboarding_region_text),
                    sizeWeight = dp_12
                )

                Spacer(modifier = Modifier.height(dp_24))

                RegionsDropDownMenu(
                    regionItemsList = chosenRegionState.allowedRegions,
                    regionText = chosenRegionState.chosenRegion,
                    setChosenRegion = callbacks::setChosenRegion
                )
            }
        )
        ConfirmButton(isRegionsUpdated = isRegionsUpdated) {
            // The follow-up action goes to confirmChosenRegion as a callback, so that method, not
            // this screen, decides when or whether it runs.
            callbacks.confirmChosenRegion {
                afterConfirmationRegionAction()
            }
        }
    }
}

@PreviewWithSelnetorLocales
@Composable
private fun ChooseRegionScreenPreview() {
    // The view model is created at CONFIRM_REGION so that ConfigurationStepsScreen opens on the
    // region step.
    val selnetorViewModel = getEmptyConfigViewModel(
        confStep = ConfigurationSteps.CONFIRM_REGION
    )

    // A NavController built from the preview context is enough to render the screen here.
    ConfigurationStepsScreen(
        navController = NavController(LocalContext.current),
        vm = selnetorViewModel
    )
}
