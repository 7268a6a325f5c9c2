/*
 * Wraps any composable content in a Material Card with a configurable shape and elevation, and
 * adds a purple ripple click to the inner Box by passing onClick and a click-modifier lambda to
 * extendIfNotNull.
 */
package com.selnetor.feature_profile.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

import com.selnetor.core_utils.compose.other.extendIfNotNull
import com.selnetor.core_utils.compose.theme.purple
import com.selnetor.core_utils.compose.utils.dp_8

// === Shadow box ===

@Composable
fun ShadowBox(
    elevation: Dp = dp_8,
    shape: Shape = RoundedCornerShape(dp_8),
    onClick: (() -> Unit)? = null,
    content: @Composable () -> Unit
) {
    Card(
        shape = shape,
        elevation = elevation
    ) {

        // Remembered so that recompositions reuse one source for the ripple's press state.
        val interactionSource = remember { MutableInteractionSource() }
        val indication = ripple(color = purple)

        // Keyed on onClick so that a new handler rebuilds the lambda instead of calling a stale
        // one; the safe call makes a null handler a no-op.
        val click = remember(interactionSource, indication, onClick) {
            { modifier: Modifier, block: () -> Unit ->
                modifier.clickable(
                    interactionSource = interactionSource,
                    indication = indication,
                    onClick = { onClick?.invoke() }
                )
            }
        }

        // The box becomes clickable only when an onClick handler is given
        Box(modifier = Modifier.extendIfNotNull(onClick, click)) {
            // Content sits inside the Box, which sits inside the Card.
            content()
        }
    }
}
