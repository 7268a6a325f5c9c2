/*
 * Draws a horizontal row of a fixed 20dp start icon, a text and an optional end icon, with
 * iconPadding gaps between them. The click handler and the text's width modifier are both passed
 * through extendIfNotNull, keyed on onClick and on iconEnd.
 */
package com.selnetor.core_utils.compose.texts

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import com.selnetor.core_utils.R
import com.selnetor.core_utils.compose.other.extendIfNotNull
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.title1
import com.selnetor.core_utils.compose.theme.typography
import com.selnetor.core_utils.compose.utils.dp_0
import com.selnetor.core_utils.compose.utils.dp_20
import com.selnetor.core_utils.compose.utils.dp_8

@Composable
fun IconStartText(
    modifier: Modifier = Modifier,
    iconStart: Painter,
    iconEnd: Painter? = null,
    text: String = "",
    iconPadding: Dp = dp_0,
    style: TextStyle = TextStyle.Default,
    onClick: (() -> Unit)? = null,
) {
    // Top alignment keeps the icons level with the first line of text when the text wraps onto
    // several lines.
    Row(
        modifier = modifier.extendIfNotNull(onClick) {
            clickable {
                onClick?.let { it() }
            }
        },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Image(
            painter = iconStart,
            contentDescription = null,
            modifier = Modifier.size(dp_20),
        )
        Spacer(modifier = Modifier.width(iconPadding))
        // weight(1f) gives the text whatever width the icons leave, so an end icon sits at the
        // row's far edge rather than right after the text.
        Text(modifier = Modifier.extendIfNotNull(iconEnd) { fillMaxWidth().weight(1f) },
            text = text,
            style = style)
        iconEnd?.let {
            // The same iconPadding is reused here, so the gaps before and after the text are
            // equal.
            Spacer(modifier = Modifier.width(iconPadding))
            // The end icon has no size modifier, so it draws at the painter's intrinsic size,
            // unlike the 20dp start icon.
            Image(
                painter = it,
                contentDescription = null
            )
        }
    }
}

@PreviewDefault
@Composable
private fun IconStartTextPreview() {
    // Previews the case with both icons, where the text is weighted.
    IconStartText(iconStart = painterResource(R.drawable.ic_coin),
        iconEnd = painterResource(R.drawable.ic_arrow_right),
        text = "Test Steps text",
        iconPadding = dp_8,
        style = typography.title1)
}
