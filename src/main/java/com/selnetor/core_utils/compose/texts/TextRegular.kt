/*
 * Shows a string in fixed dark-blue 16sp text with the regular-weight font resource, and a preview
 * renders it with sample text.
 */
package com.selnetor.core_utils.compose.texts

import androidx.compose.foundation.layout.Box
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily

import com.selnetor.core_utils.R
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.blueDark
import com.selnetor.core_utils.compose.utils.sp_16

@Composable
fun TextRegular(
    modifier: Modifier = Modifier,
    text: String,
) {
    // The caller's modifier goes to this Box, not the Text, so size, padding or click handling
    // shape the container while the Text keeps its own wrap-content sizing inside it.
    Box(modifier = modifier) {
        Text(
            text = text,
            color = blueDark,
            fontSize = sp_16,
            fontFamily = FontFamily(Font(R.font.poppins_regular))
        )
    }
}

@PreviewDefault
@Composable
fun TextRegularPreview() {
    TextRegular(text = "Example Text")
}
