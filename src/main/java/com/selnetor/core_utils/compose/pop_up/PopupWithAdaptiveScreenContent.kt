/*
 * Lays out a full-screen popup body with the buttons at the bottom and the content above them. The
 * content goes into ColumnWithNoOverscroll, which takes the height the buttons and spacers leave
 * over and centers its children both ways.
 */
package com.selnetor.core_utils.compose.pop_up

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.selnetor.core_utils.compose.other.ColumnWithNoOverscroll
import com.selnetor.core_utils.compose.utils.dp_16

/**
 * Popup with adaptive screen content.
 *
 * Compose column that is filled
 * with the maximum height of the content
 * and pinned to the bottom is used
 * to create needed layout.
 */
@Composable
inline fun PopupWithAdaptiveScreenContent(
    crossinline content: @Composable ColumnScope.() -> Unit,
    buttons: @Composable ColumnScope.() -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = dp_16),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start
    ) {
        // Leaves a top gap of 5% of the outer column's maximum height, for example 40 dp when that
        // height is 800 dp.
        Spacer(modifier = Modifier.fillMaxHeight(0.05f))
        // weight(1f) gives this column only the height left after the unweighted children are
        // measured, so the buttons keep their own height.
        ColumnWithNoOverscroll(
            modifier = Modifier
                .fillMaxSize()
                .weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.fillMaxHeight(0.05f))
            content()
            Spacer(modifier = Modifier.height(dp_16))
        }
        // Adds dp_16 between the content area and the buttons, after the dp_16 spacer that already
        // ends the content.
        Spacer(modifier = Modifier.height(dp_16))
        buttons()
    }
}
