/*
 * Shows a region picker during onboarding and, on confirmation, either finishes a pending sign-up
 * or only saves the chosen region. The view model's state flow supplies the dropdown's regions,
 * current choice and display language, while selection and menu open and close events go straight
 * back to the view model. On confirm, the sign-in data held in that same state decides which view
 * model call runs. Each call receives the caller's callback as its completion action.
 */
package com.selnetor.feature_onboarding.ui.configuration

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.selnetor.core_apollo.data.Provider
import com.selnetor.core_localization.R
import com.selnetor.core_utils.compose.drop_down.RegionsDropDownMenu
import com.selnetor.core_utils.compose.other.OnLifecycleStartEvent
import com.selnetor.core_utils.compose.preview_utils.PreviewWithSelnetorLocales
import com.selnetor.core_utils.compose.textfields.ShowTitleWithSubtitleText
import com.selnetor.core_utils.compose.utils.dp_12
import com.selnetor.core_utils.compose.utils.dp_40
import com.selnetor.feature_onboarding.data.ConfigurationSteps
import com.selnetor.feature_onboarding.data.SingInManager
import com.selnetor.feature_onboarding.data.getEmptyConfigViewModel
import com.selnetor.feature_onboarding.ui.components.ConfirmButton
import com.selnetor.feature_onboarding.viewmodels.ConfigurationViewModel

@Composable
fun ChooseRegionScreen(
    vm: ConfigurationViewModel,
    areRegionsUpdated: Boolean,
    afterConfirmationRegionAction: () -> Unit
) {
    // Reading state.value below subscribes this composable, so a state change redraws the
    // dropdown, and a click reads the sign-in data current at that moment.
    val state = vm.state.collectAsState()
    val scrollState = rememberScrollState()

    // Tells the view model the screen has started, tied to the lifecycle start event rather than
    // to composition.
    OnLifecycleStartEvent {
        vm.onScreenStarted()
    }

    Column {
        // weight(1f) gives this scrollable part all height left over after the button, so the
        // button stays at the bottom while long content scrolls.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(scrollState)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Center
        ) {
            ShowTitleWithSubtitleText(
                title = stringResource(id = R.string.onboarding_log_in_title),
                subtitle = stringResource(id = R.string.region_subtitle),
                dp_12
            )

            Spacer(modifier = Modifier.height(dp_40))

            RegionsDropDownMenu(
                items = state.value.allowedRegions,
                chosenItem = state.value.chosenRegion,
                languageForRegions = state.value.userLanguage,
                onItemSelect = vm::setChosenRegion,
                onMenuExpanded = vm::dropDownMenuExpanded,
                onMenuCollapsed = vm::dropDownMenuCollapsed
            )
        }

        ConfirmButton(
            isEnabled = areRegionsUpdated,
            onClick = {
                // Finish a pending sign-up if there is one, otherwise only confirm the region
                when (val singInManager = state.value.singInManager) {
                    is SingInManager.SignUpWith.Email -> {
                        // Email sign-up needs both the address and the code, so it has its own
                        // call, while Google and Facebook share signUpWith and differ only in
                        // Provider.
                        vm.signUpWithEmail(singInManager.email, singInManager.code) {
                            afterConfirmationRegionAction()
                        }
                    }

                    is SingInManager.SignUpWith.Google -> {
                        vm.signUpWith(singInManager.token, Provider.GOOGLE) {
                            afterConfirmationRegionAction()
                        }
                    }

                    is SingInManager.SignUpWith.Facebook -> {
                        vm.signUpWith(singInManager.token, Provider.FACEBOOK) {
                            afterConfirmationRegionAction()
                        }
                    }

                    else -> {
                        // Reached for any sign-in state that is none of the three sign-up cases,
                        // including null.
                        vm.confirmChosenRegion {
                            afterConfirmationRegionAction()
                        }
                    }
                }
            }
        )
    }
}

/**
 * Renders the whole configuration flow at the CONFIRM_REGION step with an empty view model, not
 * this screen alone.
 */
@PreviewWithSelnetorLocales
@Composable
private fun ChooseRegionScreenPreview() {
    val context = LocalContext.current
    val navController: NavController = NavController(context)

    ConfigurationStepsScreen(
        navController = navController,
        vm = getEmptyConfigViewModel(ConfigurationSteps.CONFIRM_REGION)
    )
}
