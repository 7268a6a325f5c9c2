/*
 * Builds the top bar for onboarding configuration steps: a full-width row with top padding that
 * holds the shared Toolbar. The toolbar shows either a back button alone or a back button with a
 * localized progress title. The StepHolder overload reads its position and count and passes them
 * to the numeric overload, so every progress variant renders the same way.
 */
package com.selnetor.feature_onboarding.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.selnetor.core_utils.compose.other.Toolbar
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.title1
import com.selnetor.core_utils.compose.theme.typography
import com.selnetor.core_utils.compose.utils.dp_0
import com.selnetor.core_utils.compose.utils.dp_8
import com.selnetor.feature_onboarding.R
import com.selnetor.feature_onboarding.data.StepHolder

@Composable
internal fun ConfigurationStepsToolbar(currentPosition: Int, countPositions: Int, onBackClick: () -> Unit) {
    return ConfigurationStepsToolbarWrapper {
        // Both numbers go into the onboarding_progression string resource unchanged, with no range
        // check, so a position above the count is shown as given.
        Toolbar (navButtonClick = onBackClick, navBarContent = {
            Text(text = stringResource(R.string.onboarding_progression, currentPosition, countPositions), style = typography.title1)
        })
    }
}

@Composable
internal fun ConfigurationStepsToolbar(onBackClick: () -> Unit) {
    return ConfigurationStepsToolbarWrapper {
        // No navBarContent is passed here, so only the navigation button appears.
        Toolbar (navButtonClick = onBackClick)
    }
}

@Composable
internal fun <T> ConfigurationStepsToolbar(stepHolder: StepHolder<T>, onBackClick: () -> Unit) {
    return ConfigurationStepsToolbar(currentPosition = stepHolder.stepPosition, countPositions = stepHolder.stepsCount, onBackClick = onBackClick)
}

@Composable
private fun ConfigurationStepsToolbarWrapper(content: @Composable RowScope.() -> Unit) {
    // Only the top edge gets 8dp of padding; the other edges get 0.
    Row(
        Modifier
            .fillMaxWidth()
            .padding(dp_0, dp_8, dp_0, dp_0),
        Arrangement.SpaceBetween,
        Alignment.CenterVertically,
        content = content)
}

@PreviewDefault
@Composable
private fun ConfigurationStepsToolbarPreview() {
    // The preview uses position 1 of 3 and an empty back action.
    ConfigurationStepsToolbar(currentPosition = 1, countPositions = 3, onBackClick = { })
}
