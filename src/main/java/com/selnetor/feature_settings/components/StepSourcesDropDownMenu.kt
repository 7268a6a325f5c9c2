/*
 * Renders a rounded drop-down listing every step source and stores the user's pick through the
 * view model, first asking for the permission that GoogleFit or HealthConnect needs. The pick is
 * kept in remembered state, so the permission launchers' grant callbacks, which fire later, know
 * which source to store. Opening the menu is reported to the view model separately.
 */
package com.selnetor.feature_settings.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource

import com.example.feature_health_connect.presentation.permission.permissionHealthConnectLauncher
import com.selnetor.core_localization.R
import com.selnetor.core_step_sources.data.StepSourceEnum
import com.selnetor.core_utils.compose.askForActivityRecognitionPermission
import com.selnetor.core_utils.compose.other.getActivity
import com.selnetor.core_utils.compose.other.RoundedDropDownMenu
import com.selnetor.core_utils.compose.permissionLauncher
import com.selnetor.feature_settings.viewmodels.IntegrationViewModel

@Composable
fun StepSourcesDropDownMenu(
    sse: StepSourceEnum?,
    viewModel: IntegrationViewModel,
) {
    val context = LocalContext.current
    val activity = getActivity()

    // Item chosen while a permission request is pending
    var selectedItem: StepSourceEnum? by remember { mutableStateOf<StepSourceEnum?>(null) }

    // The grant callback reads selectedItem instead of a captured choice, so it stores whatever
    // was picked last; with nothing picked it does nothing.
    val permissionLauncher = permissionLauncher(onGranted = {
    selectedItem?.let { viewModel.setChosenStepSource(activity, it) }
    })

    val healthConnectLauncher =
        permissionHealthConnectLauncher(onGranted = {
            selectedItem?.let { viewModel.setChosenStepSource(activity, it) }
        })

    // The shown selection comes from sse, not selectedItem, so the menu changes only when the
    // caller passes a new value.
    RoundedDropDownMenu(
        items = StepSourceEnum.values().asList(),
        selectedItem = sse,
        placeholderIfNotSelected = stringResource(R.string.settings_integration_not_connected),
        onItemSelect = { choice ->
            selectedItem = choice
            when(choice) {
                // Both the already-granted path and the launcher's grant callback end in
                // setChosenStepSource, so GoogleFit is stored either way once permission exists.
                StepSourceEnum.GoogleFit -> askForActivityRecognitionPermission(
                context = context,
                launcher = permissionLauncher,
                onAlreadyHasPermission = {
                viewModel.setChosenStepSource(activity = activity, stepSource = choice)

                }
            )

                StepSourceEnum.HealthConnect -> viewModel.checkHealthConnectPermissionAndRun(
                    permissionStartActivity = healthConnectLauncher,
                    onHealthConnectPermissionGranted = {
                        viewModel.setChosenStepSource(activity = activity, stepSource = choice)
                    }
                )

                else -> {
                    // Sources with no permission step are stored immediately.
                    viewModel.setChosenStepSource(activity, choice)
                }
            }
        },
        onMenuExpanded = viewModel::onStepSourceMenuClicked
    )
}
