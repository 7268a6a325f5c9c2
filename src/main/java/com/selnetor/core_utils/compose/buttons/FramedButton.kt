/*
 * Draws a full-width outlined button whose border and label colors follow its enabled and loading
 * state, and which shows a centered spinner in place of its content while loading. The button sits
 * inside a Box so the spinner can be layered over its center. Loading disables clicks but keeps
 * the purple border, while a plain disabled state turns both border and label blueHazeColor.
 */
package com.selnetor.core_utils.compose.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.selnetor.core_utils.compose.other.Spinner
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.blueHazeColor
import com.selnetor.core_utils.compose.theme.excludeFontPadding
import com.selnetor.core_utils.compose.theme.purple
import com.selnetor.core_utils.compose.theme.purpleLight
import com.selnetor.core_utils.compose.theme.title1PurpleSemiBold
import com.selnetor.core_utils.compose.theme.typography
import com.selnetor.core_utils.compose.utils.dp_2
import com.selnetor.core_utils.compose.utils.dp_4
import com.selnetor.core_utils.compose.utils.dp_40
import com.selnetor.core_utils.compose.utils.dp_50
import com.selnetor.core_utils.compose.utils.dp_8

/**
 * Loading takes precedence over isEnabled for the border, but the label color depends on isEnabled
 * alone.
 */
@Composable
fun FramedButton(
    modifier: Modifier = Modifier,
    text: String,
    backgroundColor: Color = Color.Transparent,
    iconContent: @Composable (RowScope.() -> Unit)? = null,
    isEnabled: Boolean = true,
    isLoading: Boolean = false,
    onClick: () -> Unit
) {
    // The Box supplies the BoxScope that lets the spinner below use align(Alignment.Center) over
    // the button.
    Box {
        // Clicks work only when not loading and enabled. For example, isEnabled=true with
        // isLoading=true gives enabled=false.
        OutlinedButton(
            onClick = onClick,
            modifier = modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = dp_50),
            enabled = isLoading.not() && isEnabled,
            shape = RoundedCornerShape(dp_8),
            border = BorderStroke(
                width = dp_2,
                color = if (isLoading) {
                    // While loading, the border stays purple even though the button is disabled,
                    // so loading does not look like the disabled state.
                    purple
                } else {
                    // When not loading, the border color follows isEnabled.
                    if (isEnabled) purple else blueHazeColor
                }
            ),
            colors = ButtonDefaults.outlinedButtonColors(
                backgroundColor = backgroundColor,
                contentColor = purpleLight
            )
        ) {
            // While loading, the label and icon are not drawn; the dp_50 minimum height keeps the
            // button from collapsing.
            if (isLoading.not()) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center
                ) {
                    // The icon runs with the Row as receiver, so it can use RowScope modifiers. A
                    // null iconContent draws nothing.
                    iconContent?.invoke(this)
                    // This dp_4 gap is added whether or not an icon is given.
                    Spacer(modifier = Modifier.width(dp_4))
                    // The label is uppercased before it is drawn.
                    Text(
                        text = text.uppercase(),
                        style = typography.title1PurpleSemiBold
                            .copy(color = if (isEnabled) purple else blueHazeColor)
                            .excludeFontPadding()
                    )
                }
            }
        }
        // The spinner comes after the button in the Box, so it draws on top. At dp_40 it fits
        // within the dp_50 minimum height.
        if (isLoading) {
            Spinner(
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(dp_40),
                color = purple
            )
        }
    }
}

@PreviewDefault
@Composable
fun FramedButtonPreview() {
    // Relies on the defaults: enabled, not loading, transparent background and no icon.
    FramedButton(
        text = "Example Text",
        onClick = {}
    )
}
