/*
 * Shows a string in dark-blue 16sp text with the semi-bold font resource, styled the same as
 * TextRegular apart from font weight; a preview renders sample text.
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
fun TextSemiBold(
    modifier: Modifier = Modifier,
    text: String,
) {
    // The modifier is applied to the wrapping Box, so any size or padding the caller passes bounds
    // the container and the Text sits at its natural size within it.
    Box(modifier = modifier) {
        Text(
            text = text,
            color = blueDark,
            fontSize = sp_16,
            fontFamily = FontFamily(Font(R.font.poppins_semi_bold))
        )
    }
}

@PreviewDefault
@Composable
fun TextSemiBoldPreview() {
    TextSemiBold(text = "Example text")
}
