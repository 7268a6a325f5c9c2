/*
 * Draws a clickable icon centred above a short line of dark-blue text, and tells the caller how
 * many lines the text took whenever it wraps. The icon and text sit in one centred column. Only
 * the icon reacts to clicks. The preview fills it with resource strings and callbacks that do
 * nothing.
 */
package com.selnetor.core_utils.compose.buttons

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily

import com.selnetor.core_utils.R
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.blueDark
import com.selnetor.core_utils.compose.utils.dp_24
import com.selnetor.core_utils.compose.utils.sp_12

@Composable
fun IconWithText(
    text : String,
    painter : Painter,
    contentDescription : String,
    lineCount : (Int) -> Unit,
    onClick : () -> Unit
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The click target is the icon alone, held to a dp_24 square, so taps on the text below do
        // nothing.
        IconButton(
            onClick = onClick,
            modifier = Modifier.size(dp_24)
        ) {
            // Color.Unspecified leaves the painter's own colours as they are, instead of tinting
            // them with the theme colour.
            Icon(
                painter = painter,
                contentDescription = contentDescription,
                tint = Color.Unspecified
            )
        }
        val fontFamily = FontFamily(Font(R.font.poppins_regular))

        androidx.compose.material.Text(
            text = text,
            color = blueDark,
            fontSize = sp_12,
            fontFamily = fontFamily,
            onTextLayout = {
                // Only report when the text wraps onto more than one line
                if (it.lineCount > 1) {
                    // This runs on each layout pass, for example with 2 when the text wraps once.
                    // A pass with one line calls nothing, so the caller never learns that the text
                    // has gone back to a single line.
                    lineCount(it.lineCount)
                }
            }
        )
    }
}

@Composable
@PreviewDefault
fun IconWithTextPreview() {
    // The callbacks here are empty, so clicks and line counts in the preview go nowhere.
    IconWithText(
        text = stringResource(id = R.string.example_text),
        painter = painterResource(id = 17301506),
        contentDescription = stringResource(id = R.string.cd_example_image),
        lineCount = {},
        onClick = {}
    )
}
