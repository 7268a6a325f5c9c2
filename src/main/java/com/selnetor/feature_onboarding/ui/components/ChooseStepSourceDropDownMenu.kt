package com.selnetor.feature_onboarding.ui.components

import androidx.compose.runtime.Composable
import com.selnetor.core_step_sources.data.StepSourceEnum
import com.selnetor.core_utils.compose.other.RoundedDropDownMenu

/**
 * Forwards every argument unchanged to RoundedDropDownMenu, passing listStepSource as its
 * items.
 */
@Composable
fun ChooseStepSourceDropDownMenu(
    chosenItem: StepSourceEnum,
    listStepSource: List<StepSourceEnum>,
    onItemSelected: (StepSourceEnum) -> Unit,
    onMenuExpanded: () -> Unit,
    onMenuCollapsed: () -> Unit
) {
    RoundedDropDownMenu(
        items = listStepSource,
        selectedItem = chosenItem,
        onItemSelect = onItemSelected,
        onMenuExpanded = onMenuExpanded,
        onMenuCollapsed = onMenuCollapsed
    )
}
