/*
 * Gives each label placement an offset and font size: Hint sits 10 lower and uses a larger size.
 */
package com.selnetor.core_utils.compose.textfields

import androidx.compose.ui.geometry.Offset

internal enum class TitlePosition(val offset: Offset, val fontSize: Int) {
    Title(Offset(0f, 0f), 12),
    Hint(Offset(0f, 10f), 16)
}
