/*
 * Builds the onboarding step toolbar in two forms: one shows localized progress text next to the
 * back control, and the other shows only the back control. Both go through a private wrapper row
 * so they get the same layout: full width, 8dp top padding, children spaced apart and centered
 * vertically.
 */
package com.selnetor.feature_onboarding.ui.components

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

import com.selnetor.core_localization.R
import com.selnetor.core_utils.compose.other.Toolbar
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.title1
import com.selnetor.core_utils.compose.theme.typography
import com.selnetor.core_utils.compose.utils.dp_0
import com.selnetor.core_utils.compose.utils.dp_8

@Composable
fun ConfigurationStepsToolbar(
    currentPosition: Int,
    countPositions: Int,
    onBackClick: () -> Unit,
) {
    ConfigurationStepsToolbarWrapper {
        // The progress text goes in additionalContent, and the string resource takes the two Ints
        // as format arguments in order, so position 1 of 3 passes 1 and then 3.
        Toolbar(
            additionalContent = {
                Text(
                    text = stringResource(R.string.onboarding_progression, currentPosition, countPositions),
                    style = typography.title1
                )
            },
            onClick = onBackClick
        )
    }
}

/**
 * This overload has no progress text, so Toolbar gets only the click handler.
 */
@Composable
fun ConfigurationStepsToolbar(onBackClick: () -> Unit) {
    ConfigurationStepsToolbarWrapper {
        Toolbar(onClick = onBackClick)
    }
}

@Composable
private fun ConfigurationStepsToolbarWrapper(content: @Composable RowScope.() -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = dp_0, top = dp_8, end = dp_0, bottom = dp_0),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        content()
    }
}

@PreviewDefault
@Composable
private fun ConfigurationStepsToolbarPreview() {
    // The preview renders step 1 of 3, and its back click does nothing.
    ConfigurationStepsToolbar(currentPosition = 1, countPositions = 3, onBackClick = { })
}
