/*
 * Shows plain text inside a Box aligned top-start, with the same dark blue color and 16-sp size as
 * MarkdownTextNormal but the poppins_medium font resource. A preview renders a sample string.
 */
package com.selnetor.core_utils.compose.texts

import androidx.compose.foundation.layout.Box
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.selnetor.core_utils.R
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.blueDark
import com.selnetor.core_utils.compose.utils.sp_16

@Composable
fun TextMedium(
    modifier: Modifier = Modifier,
    text: String,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = text,
            color = blueDark,
            fontSize = sp_16,
            fontFamily = FontFamily(Font(R.font.poppins_medium))
        )
    }
}

@PreviewDefault
@Composable
fun TextNormalPreview() {
    TextMedium(
        text = "Example Text"
    )
}
