/*
 * Stacks a centered title above a centered, dark-blue subtitle, separated by a gap the caller
 * chooses, and adds a preview of that layout. The column aligns its children to the start, so each
 * text centers itself: the title through its own alignment modifier, the subtitle by filling the
 * width and centering its lines.
 */
package com.selnetor.core_utils.compose.textfields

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
import com.selnetor.core_utils.compose.theme.title1
import com.selnetor.core_utils.compose.theme.typography
import com.selnetor.core_utils.compose.utils.em_0_04

@Composable
fun ShowTitleWithSubtitleText(
    title: String,
    subtitle: String,
    spacerBetween: Dp,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title keeps its own wrapped width and is centered as a block, and TextAlign.Center
        // then centers its lines within that width.
        Text(
            text = title,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            textAlign = TextAlign.Center,
            style = typography.subtitle1,
        )
        Spacer(Modifier.height(spacerBetween))
        // The subtitle reuses title1 with only the letter spacing changed, and filling the width
        // lets centered alignment apply across the whole column.
        Text(
            text = subtitle,
            style = typography.title1.copy(
                letterSpacing = em_0_04
            ),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            color = blueDark,
        )
    }
}

@PreviewDefault
@Composable
private fun ShowTitleWithSubtitleTextPreview() {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The repeated strings are long enough to wrap, which shows how multi-line text is
        // centered.
        ShowTitleWithSubtitleText(
            title = "Preview Title".repeat(3),
            subtitle = "Preview Subtitle".repeat(5),
            spacerBetween = 10.dp
        )
    }
}
