/*
 * Builds settings blocks that show a small purple title above some content. The text overload
 * renders one string and delegates to the slot overload. That overload stacks the title and the
 * content in a top-aligned, start-aligned Column. The row variant also delegates to it, wrapping
 * its content in a Row. The previews render one text block and one row block.
 */
package com.selnetor.feature_settings.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow

import com.selnetor.core_localization.R
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.title1
import com.selnetor.core_utils.compose.theme.title3PurpleLight
import com.selnetor.core_utils.compose.theme.typography

@Composable
fun TitledBlockWithText(
    modifier: Modifier = Modifier,
    title: String,
    text: String
) {
    // Long values are cut to one line with an ellipsis instead of wrapping, so the block keeps a
    // fixed height.
    TitledBlockWithText(modifier, title) {
        Text(
            text = text,
            style = typography.title1,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

@Composable
fun TitledBlockWithText(
    modifier: Modifier = Modifier,
    title: String,
    content: @Composable () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            style = typography.title3PurpleLight
        )

        // Content is emitted straight into the Column, so several unwrapped children stack
        // vertically under the title.
        content()
    }
}

@Composable
fun TitledBlockWithRow(
    modifier: Modifier = Modifier,
    title: String,
    content: @Composable () -> Unit
) {
    // Content is placed in a Row below the title, so several children are laid out side by side.
    TitledBlockWithText(modifier, title) {
        Row {
            content()
        }
    }
}

@PreviewDefault
@Composable
private fun TextBlockWithTitlePreview() {
    TitledBlockWithText(
        title = stringResource(R.string.settings_personal_information_label1),
        text = "Camilla"
    )
}

@PreviewDefault
@Composable
private fun TextBlockWithTitlePreview2() {
    // The three Texts share one Row and read as a single line: number, separator, status.
    TitledBlockWithRow(
        title = "Phone",
        content = {
            Text(text = "+7 (000) 000-00-00", style = typography.body1)
            Text(text = " | ", style = typography.body1)
            Text(text = "Not confirmed", style = typography.body1)
        }
    )
}
