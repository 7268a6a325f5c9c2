/*
 * Renders a markdown string inside a Box aligned top-start, using a fixed dark blue color, 16-sp
 * size and the poppins_regular font resource. The preview feeds it all six heading levels, built
 * with trimMargin so the leading "|" margins are stripped.
 */
package com.selnetor.core_utils.compose.texts

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.selnetor.core_utils.R
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.blueDark
import com.selnetor.core_utils.compose.utils.sp_16
import dev.jeziellago.compose.markdowntext.MarkdownText

@Composable
fun MarkdownTextNormal(
    modifier: Modifier = Modifier,
    markdown: String,
) {
    // The caller's modifier goes on the wrapping Box, not on MarkdownText, so sizing and padding
    // apply to the container while the content stays pinned top-start.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        MarkdownText(
            markdown = markdown,
            color = blueDark,
            fontSize = sp_16,
            fontResource = R.font.poppins_regular,
        )
    }
}

@PreviewDefault
@Composable
fun MarkdownTextPreview() {
    MarkdownTextNormal(
        markdown =
            """
                |# First Level Headline
                |## Second Level Headline
                |### Third Level Headline
                |#### Fourth Level Headline
                |##### Fifth Level Headline
                |###### Sixth Level Headline
            """.trimMargin()
    )
}
