/*
 * Shows a logout confirmation layout: a centered bold message with cancel and log-out buttons
 * stacked along the bottom edge. The composable keeps no state of its own and passes both actions
 * back to the caller through its two callbacks. A parameterless preview renders it with empty
 * lambdas.
 */
package com.selnetor.feature_settings.components.bottomsheets

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.res.stringResource

import com.selnetor.core_localization.R
import com.selnetor.core_utils.compose.buttons.GradientButton
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.gradientHorizontalPurpleToPurple
import com.selnetor.core_utils.compose.theme.title3
import com.selnetor.core_utils.compose.theme.typography
import com.selnetor.core_utils.compose.utils.dp_10
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.sp_22

/**
 * Callers own what cancelling or logging out does, including closing the sheet, because this
 * composable only forwards the clicks.
 */
@Composable
fun LogOutBottomSheetContent(
    onCancelClick: () -> Unit,
    onLogOutClick: () -> Unit,
) {
    // Back press behaves like the cancel button
    BackHandler(enabled = true, onBack = onCancelClick)
    // The Box fills all available space, so the message is centred in the whole sheet while the
    // buttons are pinned to its bottom within the same 16 dp side padding.
    Box(Modifier.fillMaxSize().padding(
        horizontal = dp_16
    ), contentAlignment = Alignment.Center) {
        // Full width is needed so that TextAlign.Center also centres every wrapped line, not just
        // the text block.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center),
            text = stringResource(R.string.settings_logout_text),
            style = typography.title3.copy(fontSize = sp_22, fontWeight = FontWeight.Bold),
            textAlign = TextAlign.Center
        )
        // The Column is drawn after the Text, so it sits on top if a long message reaches the
        // bottom.
        Column(
            modifier = Modifier.align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.spacedBy(dp_10)
        ) {
            // Cancel comes first, placing it above the log-out button with a dp_10 gap between
            // them.
            GradientButton(
                text = stringResource(R.string.general_button_cancel),
                gradient = gradientHorizontalPurpleToPurple,
                onClick = onCancelClick
            )
            GradientButton(
                text = stringResource(R.string.settings_logout),
                gradient = gradientHorizontalPurpleToPurple,
                onClick = onLogOutClick
            )
        }
    }
}

@PreviewDefault
@Composable
private fun LogOutBottomSheetContentPreview() {
    LogOutBottomSheetContent(
        onCancelClick = {},
        onLogOutClick = {}
    )
}
