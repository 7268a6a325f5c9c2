/*
 * Stacks a centered title above a full-width centered subtitle, separated by a caller-chosen gap.
 * The title takes the theme's title3Medium style with size, weight and line height overridden; the
 * subtitle uses title1 unchanged. A private preview renders it with long repeated strings.
 */
package com.selnetor.feature_onboarding.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.getTitle1
import com.selnetor.core_utils.compose.theme.getTitle3Medium
import com.selnetor.core_utils.compose.theme.typography

@Composable
fun ShowTitleWithSubtitleText(title: String, subtitle: String, spacerBetween: Dp) {
    Column {
        // The title is centered as a box inside the column by align, and its wrapped lines are
        // centered within that box by textAlign.
        Text(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            text = title,
            textAlign = TextAlign.Center,
            style = typography.getTitle3Medium().copy(
                fontSize = 30.sp,
                fontWeight = FontWeight.SemiBold,
                lineHeight = 42.sp
            ),
        )

        // With spacerBetween at zero, the two texts sit directly against each other.
        Spacer(modifier = Modifier.height(spacerBetween))

        // fillMaxWidth stretches the subtitle across the column, so textAlign centers its lines
        // over the full available width.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = subtitle,
            textAlign = TextAlign.Center,
            style = typography.getTitle1()
        )
    }
}

@PreviewDefault
@Composable
private fun ShowTitleWithSubtitleTextPreview() {
    Column {
        // "Preview Title" repeated three times is long enough to show how the title wraps.
        ShowTitleWithSubtitleText(
            "Preview Title".repeat(3),
            "Preview Subtitle".repeat(5), 10.dp
        )
    }
}
