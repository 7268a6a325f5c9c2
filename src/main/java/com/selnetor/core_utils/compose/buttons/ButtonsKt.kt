/*
 * Builds a ContinueButton with a fixed localized continue label and a fixed purple gradient,
 * passes its other settings to GradientButton, and adds a preview.
 */
package com.selnetor.core_utils.compose.buttons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

import com.selnetor.core_localization.R
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.blueHazeColor
import com.selnetor.core_utils.compose.theme.gradientHorizontalPurpleToPurple
import com.selnetor.core_utils.compose.utils.dp_12

/**
 * Callers set only the layout, the enabled and loading state, the disabled colour and the click
 * handler. The text and the active gradient are fixed here.
 */
@Composable
fun ContinueButton(
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    isLoading: Boolean = false,
    gradientDisabled: Color = blueHazeColor,
    onClick: () -> Unit = {},
) {
    GradientButton(
        modifier = modifier,
        isEnabled = isEnabled,
        isLoading = isLoading,
        text = stringResource(id = R.string.general_button_continue),
        gradient = gradientHorizontalPurpleToPurple,
        gradientDisabled = gradientDisabled,
        onClick = onClick
    )
}

/**
 * Renders a default ContinueButton inside a spaced column for the design preview.
 */
@PreviewDefault
@Composable
private fun ButtonsPreview() {
    Column(
        verticalArrangement = Arrangement.spacedBy(dp_12),
    ) {
        ContinueButton()
    }
}
