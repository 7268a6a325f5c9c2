/*
 * Shows a row of two plain text links, for personal-data processing and for terms of use, and
 * passes each tap straight to the caller's callback; it keeps no state, so the caller decides what
 * opening either document means.
 */
package com.selnetor.feature_onboarding.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.selnetor.core_utils.compose.utils.dp_8

/**
 * Блок с ссылками на политику конфиденциальности и условия использования.
 *
 * @param modifier модификатор
 * @param onPrivacyPolicyClick обработчик нажатия на политику конфиденциальности
 * @param onTermsClick обработчик нажатия на условия использования
 */
@Composable
fun PrivacyPolicyBlock(
    modifier: Modifier = Modifier,
    onPrivacyPolicyClick: () -> Unit,
    onTermsClick: () -> Unit
) {
    // Top alignment keeps the first lines of both labels level, because the first label wraps onto
    // two lines and the second stays on one.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Кнопка политики конфиденциальности
        TextButton(
            onClick = onPrivacyPolicyClick,
            contentPadding = PaddingValues()
        ) {
            // The empty content padding removes the button's default inset, so the label sits
            // flush; the hard newline forces exactly two lines, and the 60% alpha mutes the text
            // as secondary.
            Text(
                text = "Условия обработки\nперсональных данных",
                fontSize = 12.sp,
                textAlign = TextAlign.Start,
                color = MaterialTheme.colors.onSurface.copy(alpha = 0.6f)
            )
        }

        // With both buttons padding-free, this 8 dp spacer is the only gap between the two links.
        Spacer(Modifier.width(dp_8))

        // Кнопка условий использования
        TextButton(
            onClick = onTermsClick,
            contentPadding = PaddingValues(),
            content = {
                Text(
                    text = "Условия использования",
                    fontSize = 12.sp,
                    textAlign = TextAlign.Start,
                    color = MaterialTheme.colors.onSurface.copy(alpha = 0.6f)
                )
            }
        )
    }
}
