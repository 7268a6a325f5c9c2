/*
 * Defines the look of an outlined text field in three fixed states: plain, error and disabled.
 * Each state object changes only some of the shared constructor defaults. The hint, value and
 * error colours are private. Callers reach them only through the three text-style getters, which
 * copy a theme typography entry and swap in the state's colour.
 */
package com.selnetor.core_utils.compose.textfields.state

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle

import com.selnetor.core_utils.compose.theme.bgColor1
import com.selnetor.core_utils.compose.theme.black
import com.selnetor.core_utils.compose.theme.blueDark
import com.selnetor.core_utils.compose.theme.darkGrey
import com.selnetor.core_utils.compose.theme.purple
import com.selnetor.core_utils.compose.theme.purpleLight
import com.selnetor.core_utils.compose.theme.red
import com.selnetor.core_utils.compose.theme.title1
import com.selnetor.core_utils.compose.theme.title3
import com.selnetor.core_utils.compose.theme.typography
import com.selnetor.core_utils.compose.utils.dp_4
import com.selnetor.core_utils.compose.utils.dp_8
import com.selnetor.core_utils.utils.innerShadow

sealed class OutlinedTextFieldState(
    val borderColor: Color = bgColor1,
    val backgroundColor: Color = bgColor1,
    val cursorBrush: Brush = SolidColor(purple),
    val innerShadow: Modifier = Modifier.innerShadow(
        color = black.copy(alpha = 0.2f),
        cornersRadius = dp_8,
        offsetY = dp_4,
        spread = dp_4,
        blur = dp_4,
    ),
    private val hintTitleColor: Color = purpleLight,
    private val valueColor: Color = blueDark,
    private val errorMessageColor: Color = Color.Transparent,
) {

    /**
     * Each read builds a fresh copy of title1 that differs only in colour, so changing the theme
     * entry changes every state.
     */
    val valueTextStyle: TextStyle
        @Composable
        get() = typography.title1.copy(
            color = valueColor
        )

    val titleTextStyle: TextStyle
        @Composable
        get() = typography.title3.copy(
            color = hintTitleColor
        )

    /**
     * In Plain and Disabled the colour is transparent, so any error text styled with this stays
     * invisible.
     */
    val errorMessageTextStyle: TextStyle
        @Composable
        get() = typography.title3.copy(
            color = errorMessageColor
        )

    object Plain : OutlinedTextFieldState()

    /**
     * Passing the bare Modifier drops the default shadow, so the red error field is drawn flat.
     */
    object Error : OutlinedTextFieldState(
        borderColor = red,
        hintTitleColor = red,
        errorMessageColor = red,
        innerShadow = Modifier
    )

    /**
     * Only the value colour changes; border, cursor and shadow match Plain, and error text stays
     * transparent.
     */
    object Disabled : OutlinedTextFieldState(
        valueColor = darkGrey
    )

}
