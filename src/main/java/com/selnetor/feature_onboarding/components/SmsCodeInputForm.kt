/*
 * Draws a row of four SMS code cells, each a one-character text field that shows the matching
 * character of smsCode, where whitespace means an empty cell. The cells keep no state of their
 * own. Each edit, backspace and focus gain goes up through callbacks, with a cell index, a
 * character and a MoveToDirection hint. The caller must rebuild smsCode from those calls so the
 * row recomposes with the new characters. Backspace is caught as a raw key event, so an empty cell
 * can still clear the cell before it.
 */
package com.selnetor.feature_onboarding.components

import android.view.KeyEvent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import com.selnetor.core_utils.R
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.bgColor1
import com.selnetor.core_utils.compose.theme.blueDark
import com.selnetor.core_utils.compose.theme.purpleLight
import com.selnetor.core_utils.compose.utils.dp_38
import com.selnetor.core_utils.compose.utils.dp_4
import com.selnetor.core_utils.compose.utils.dp_48
import com.selnetor.core_utils.compose.utils.dp_5
import com.selnetor.core_utils.compose.utils.dp_8
import com.selnetor.core_utils.compose.utils.em_0_04
import com.selnetor.core_utils.compose.utils.sp_16
import com.selnetor.core_utils.utils.innerShadow

@Composable
fun SmsCodeInputForm(
    smsCode: String,
    onFocusGained: () -> Unit,
    onValueChange: (Int, Char, MoveToDirection) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(0.6f)
            .padding(horizontal = dp_5),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Bottom
    ) {
        // smsCode is read at positions 0 to 3 with no bounds check, so a string shorter than four
        // characters throws StringIndexOutOfBoundsException. Empty cells should therefore be
        // padded with spaces rather than left out.
        repeat(4) { index ->
            DigitPlaceholder(
                codeChar = smsCode[index],
                index = index,
                onFocusGained = onFocusGained,
                onValueChange = onValueChange
            )
        }
    }
}

/**
 * Has one cell's layout and input rules, and reports results to the caller instead of keeping
 * them. It works out which cell index and character an edit means, and whether focus should move
 * forward, back or stay.
 */
@Composable
fun DigitPlaceholder(
    codeChar: Char,
    index: Int,
    height: Dp = dp_48,
    width: Dp = dp_38,
    onFocusGained: () -> Unit,
    onValueChange: (Int, Char, MoveToDirection) -> Unit
) {

    // The clip comes before the background and inner shadow, so both are drawn inside the same
    // rounded corners of radius dp_8.
    val modifier = Modifier
        .width(width)
        .height(height)
        .clip(RoundedCornerShape(dp_8))
        .background(bgColor1)
        .innerShadow(
            color = blueDark.copy(alpha = 0.25f),
            cornersRadius = dp_8,
            blur = dp_4,
            offsetX = dp_4,
            offsetY = dp_4,
        )

    Box(contentAlignment = Alignment.Center, modifier = modifier) {
        // Only the SemiBold face is chosen by textStyle below. The other weights are declared but
        // not selected by this cell.
        val fontPoppins = FontFamily(
            Font(R.font.poppins_bold, FontWeight.Bold),
            Font(R.font.poppins_medium, FontWeight.Medium),
            Font(R.font.poppins_regular, FontWeight.Normal),
            Font(R.font.poppins_semi_bold, FontWeight.SemiBold)
        )
        val keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Next,
        )
        val textStyle = TextStyle(
            color = blueDark,
            fontSize = sp_16,
            fontWeight = FontWeight.SemiBold,
            fontFamily = fontPoppins,
            letterSpacing = em_0_04,
            textAlign = TextAlign.Center
        )

        // The field's value is always exactly one character, so typing produces a two-character
        // string and deleting produces an empty one. Empty text is dropped here because clearing
        // is done by the key handler.
        BasicTextField(
            value = codeChar.toString(),
            onValueChange = { text: String ->
                if (text.isNotEmpty()) {
                    when (text.length) {
                        // One character arrives when the existing character was selected and
                        // replaced. A digit is stored and focus moves on. Whitespace clears the
                        // cell without moving. Any other character is ignored.
                        1 -> {
                            val digitChar: Char = text.first()
                            when {
                                digitChar.isDigit() -> {
                                    onValueChange(
                                        index,
                                        digitChar,
                                        MoveToDirection.NEXT
                                    )
                                }
                                digitChar.isWhitespace() -> {
                                    onValueChange(
                                        index,
                                        ' ',
                                        MoveToDirection.PASS
                                    )
                                }
                            }
                        }
                        // A character was typed into a cell that already holds one
                        2 -> {
                            when {
                                // This covers typing into an empty cell, whose value is a space.
                                // Typing '5' gives " 5" or "5 " depending on the cursor, and trim
                                // leaves '5'. Two spaces clear the cell instead.
                                text.any { it.isWhitespace() } -> {
                                    when {
                                        text.all { it.isWhitespace() } -> {
                                            onValueChange(
                                                index,
                                                ' ',
                                                MoveToDirection.PASS
                                            )
                                        }
                                        else -> {
                                            val digitChar: Char =
                                                text.trim().first()
                                            if (digitChar.isDigit()) {
                                                onValueChange(
                                                    index,
                                                    digitChar,
                                                    MoveToDirection.NEXT
                                                )
                                            }
                                        }
                                    }
                                }
                                else -> {
                                    // Both characters are non-blank, so the cell already held a
                                    // digit, for example '3'. Typing '7' after it gives "37". The
                                    // first character equals codeChar, so '7' is taken. Typing it
                                    // before gives "73", and '7' is taken directly. Typing '3'
                                    // again gives "33", and '3' is kept.
                                    var digitChar: Char = text.first()
                                    val next = text.last()
                                    if (digitChar == codeChar) {
                                        digitChar = when {
                                            next == codeChar -> {
                                                digitChar
                                            }
                                            else -> next
                                        }
                                    }
                                    // The new digit goes to the next cell rather than overwriting
                                    // this one. On the last cell (index 3) there is no next cell,
                                    // so it overwrites index 3.
                                    if (digitChar.isDigit()) onValueChange(
                                        if (index != 3) index + 1 else 3,
                                        digitChar,
                                        MoveToDirection.NEXT
                                    )
                                }
                            }
                        }
                    }
                }
            },
            modifier = Modifier
                .width(width)
                .align(Alignment.Center)
                .onFocusChanged { state ->
                    if (state.isFocused) {
                        // Only the fact of focus is reported, not which cell gained it.
                        onFocusGained()
                    }
                }
                .onKeyEvent {
                    // Backspace on an empty cell clears the previous one
                    if (it.nativeKeyEvent.isKeyboardBackButtonKeyEvent() && it.nativeKeyEvent.action == KeyEvent.ACTION_DOWN) {
                        // Choose the cell to clear. A filled cell clears itself. An empty cell
                        // clears index - 1. An empty first cell stays at 0, because there is no
                        // cell before it.
                        val i = when {
                            codeChar.isWhitespace() -> {
                                if (index == 0) {
                                    index
                                } else index - 1
                            }
                            else -> index
                        }
                        onValueChange(
                            i,
                            ' ',
                            MoveToDirection.BACK
                        )
                        // Returning false leaves the key event unconsumed, so the field still
                        // applies the deletion. The empty text that follows is then ignored by the
                        // isNotEmpty check above.
                        false
                    } else false
                },
            textStyle = textStyle,
            keyboardOptions = keyboardOptions,
            maxLines = 1,
            cursorBrush = SolidColor(purpleLight),
        )
    }
}


/**
 * Shows a single cell holding '8', with callbacks that do nothing.
 */
@PreviewDefault
@Composable
private fun DigitPlaceholderPreview() {
    DigitPlaceholder(
        codeChar = '8',
        index = 0,
        onFocusGained = {},
        onValueChange = { _, _, _ ->
        })
}

/**
 * Android reports the soft and hardware backspace key as KEYCODE_DEL. Forward delete has a
 * separate code and is not matched here.
 */
private fun KeyEvent.isKeyboardBackButtonKeyEvent(): Boolean {
    return keyCode == KeyEvent.KEYCODE_DEL
}

@PreviewDefault
@Composable
private fun SmsCodeInputFormPreview() {
    // The full row is centred in a full-width Box, because SmsCodeInputForm itself spans only 60%
    // of the width.
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        SmsCodeInputForm(
            smsCode = "8194",
            onFocusGained = {},
            onValueChange = { _, _, _ ->
            }
        )
    }

}
