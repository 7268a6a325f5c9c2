package com.selnetor.core_utils.compose.other

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Spacer with width.
 *
 * @param width spacer width.
 */
@Composable
fun SpacerWithWidth(width: Dp) {
    // Takes no height, so the spacer adds space only along a row.
    Spacer(modifier = Modifier.width(width = width))
}

/**
 * Spacer with height.
 *
 * @param height spacer height.
 */
@Composable
fun SpacerWithHeight(height: Dp) {
    Spacer(modifier = Modifier.height(height = height))
}

/**
 * Spacer with size.
 *
 * @param width spacer width.
 * @param height spacer height.
 */
@Composable
fun SpacerWithSize(width: Dp = 0.dp, height: Dp = 0.dp) {
    // Both sizes default to zero, so a caller that sets only one dimension gets a spacer with no
    // extent on the other axis.
    Spacer(modifier = Modifier.size(width = width, height = height))
}
