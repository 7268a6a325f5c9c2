/*
 * Wraps screen content in a Surface filled with bgColor3 and lays it out with
 * ColumnWithNoOverscroll, passing the caller's modifier, arrangement and alignment straight
 * through. By default the children stack from the top-start corner.
 */
package com.selnetor.feature_migration.presentation.welcomeback.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.selnetor.core_utils.compose.other.ColumnWithNoOverscroll
import com.selnetor.core_utils.compose.theme.bgColor3

@Composable
fun WelcomeBackScreenSurface(
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    content: @Composable ColumnScope.() -> Unit
) = Surface(color = bgColor3) {

    // The modifier goes on the column, not the Surface, so the caller's sizing and padding apply
    // inside the coloured background.
    ColumnWithNoOverscroll(
        modifier = modifier,
        verticalArrangement = verticalArrangement,
        horizontalAlignment = horizontalAlignment,
        content = content
    )
}
