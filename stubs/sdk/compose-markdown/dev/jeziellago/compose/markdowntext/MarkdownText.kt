// Stand-in for compose-markdown (dev.jeziellago.compose.markdowntext). The real library is
// published only on JitPack and is not served by any reachable registry, so this plain replacement
// has only the composable the app calls. It shows the text plainly, with the markdown marks taken
// out, in one Compose Text with the given style.
package dev.jeziellago.compose.markdowntext

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.TextUnit

@Composable
fun MarkdownText(
    markdown: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontResource: Int? = null,
) {
    val text = remember(markdown) { markdown.toPlainText() }
    val fontFamily = remember(fontResource) { fontResource?.let { FontFamily(Font(it)) } }
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        fontFamily = fontFamily,
    )
}

private val headingMark = Regex("(?m)^ {0,3}#{1,6}\\s+")
private val link = Regex("!?\\[([^\\]]*)]\\([^)]*\\)")
private val emphasis = Regex("(\\*\\*|__|\\*|`)(.+?)\\1")

/** "# Title" → "Title", "[text](url)" → "text", "**bold**" → "bold". */
private fun String.toPlainText(): String =
    replace(headingMark, "").replace(link, "$1").replace(emphasis, "$2")
