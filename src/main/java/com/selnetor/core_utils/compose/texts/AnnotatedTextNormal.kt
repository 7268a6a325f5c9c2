/*
 * Draws an AnnotatedString in dark blue at 16 sp with a regular font resource, inside a Box
 * aligned top-start that takes the caller's modifier. A preview shows it with a partly bold sample
 * string.
 */
package com.selnetor.core_utils.compose.texts

import androidx.compose.foundation.layout.Box
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

import com.selnetor.core_utils.R
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.blueDark
import com.selnetor.core_utils.compose.utils.sp_16

@Composable
fun AnnotatedTextNormal(
    modifier: Modifier = Modifier,
    text: AnnotatedString
) {

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {

        // The colour, size and family here are the base style. Span styles inside the text win
        // where they set a value, such as the bold span in the preview.
        Text(
            text = text,
            color = blueDark,
            fontSize = sp_16,
            fontFamily = FontFamily(Font(R.font.poppins_regular)),
        )
    }
}

@PreviewDefault
@Composable
fun AnnotatedTextNormalPreview() {
    // This builds "ExampleText" with no space between the words, and only the last four characters
    // are bold.
    with(AnnotatedString.Builder()){
        append("Example")
        append(AnnotatedString(text = "Text", spanStyle = SpanStyle(fontWeight = FontWeight.Bold)))

        AnnotatedTextNormal(
            text = this.toAnnotatedString()
        )
    }

}
