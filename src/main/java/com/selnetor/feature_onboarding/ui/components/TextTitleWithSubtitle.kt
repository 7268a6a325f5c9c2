/*
 * Shows a title stacked above a subtitle, both center-aligned, with a vertical gap that the caller
 * chooses, and adds a design-time preview fed with long repeated strings.
 */
package com.selnetor.feature_onboarding.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.blueDark
import com.selnetor.core_utils.compose.theme.typography
import com.selnetor.core_utils.compose.utils.em_0_04

@Composable
fun ShowTitleWithSubtitleText(
    title: String,
    subtitle: String,
    spacerBetween: Dp
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The column aligns children to Start, so the title centers itself; it takes its own
        // width, so TextAlign.Center only shows when the title wraps.
        Text(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            text = title,
            textAlign = TextAlign.Center,
            style = typography.subtitle1
        )

        // spacerBetween is the only gap between the two texts; 0.dp makes them touch.
        Spacer(modifier = Modifier.height(spacerBetween))

        // fillMaxWidth stretches the subtitle across the column, so TextAlign.Center centers every
        // wrapped line within that width.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = subtitle,
            color = blueDark,
            textAlign = TextAlign.Center,
            style = typography.body1.copy(letterSpacing = em_0_04)
        )
    }
}

@PreviewDefault
@Composable
private fun ShowTitleWithSubtitleTextPreview() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Repeating the strings three and five times makes them long enough to wrap, which shows
        // the centered multi-line layout.
        ShowTitleWithSubtitleText(
            title = "Preview Title".repeat(3),
            subtitle = "Preview Subtitle".repeat(5),
            spacerBetween = 10.dp
        )
    }
}
