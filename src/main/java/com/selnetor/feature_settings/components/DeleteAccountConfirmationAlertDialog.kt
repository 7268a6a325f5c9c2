/*
 * Shows a confirmation dialog for deleting the account, with a title, a description and two
 * stacked full-width buttons, cancel above delete. The dialog holds no state of its own: the
 * caller decides visibility through isVisible and must clear it in its onCancel and onDelete
 * handlers for the dialog to close. The two previews render the buttons alone and the full dialog,
 * both with no-op callbacks.
 */
package com.selnetor.feature_settings.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.AlertDialog
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties

import com.selnetor.core_localization.R
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.deleteAccountAlertDialogBackgroundColor
import com.selnetor.core_utils.compose.theme.deleteAccountCancelButtonColor
import com.selnetor.core_utils.compose.theme.deleteAccountConfirmButtonColor
import com.selnetor.core_utils.compose.theme.title1Purple
import com.selnetor.core_utils.compose.theme.typography
import com.selnetor.core_utils.compose.utils.dp_15

@Composable
fun DeleteAccountConfirmationAlertDialog(
    isVisible: Boolean,
    onCancel: () -> Unit,
    onDelete: () -> Unit,
) {
    // Returning before AlertDialog removes a hidden dialog from composition entirely instead of
    // drawing it invisibly.
    if (!isVisible) return

    // Default properties leave dismissal by back press and by clicking outside enabled, and both
    // reach onDismissRequest.
    val properties = DialogProperties()

    // Only used to pick a matching content color through contentColorFor below.
    val alertDialogColor = deleteAccountAlertDialogBackgroundColor

    // Passing onCancel as onDismissRequest makes any dismissal behave exactly like pressing the
    // cancel button.
    AlertDialog(
        onDismissRequest = onCancel,
        buttons = {
            Surface {
                Column(
                    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The dividers separate the text area from cancel, and cancel from delete.
                    Divider(modifier = Modifier.fillMaxWidth())

                    // Cancel button
                    AlertDialogButton(
                        text = stringResource(R.string.general_button_cancel),
                        textColor = deleteAccountCancelButtonColor,
                        onClick = onCancel,
                    )

                    Divider(modifier = Modifier.fillMaxWidth())

                    // Confirm button
                    AlertDialogButton(
                        text = stringResource(R.string.settings_delete_account_simple_text),
                        textColor = deleteAccountConfirmButtonColor,
                        onClick = onDelete,
                    )
                }
            }
        },
        title = {
            Text(text = stringResource(R.string.settings_delete_account_simple_text))
        },
        text = {
            Text(text = stringResource(R.string.settings_delete_account_description))
        },
        contentColor = contentColorFor(backgroundColor = alertDialogColor),
        properties = properties,
    )
}

/**
 * Whole-row button: the clickable Box spans the full width, so the entire row is the tap target.
 * The centered text's dp_15 vertical padding sets the row height. The style copies title1Purple
 * and overrides only its color.
 */
@Composable
fun AlertDialogButton(
    text: String,
    textColor: Color,
    onClick: () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = true, onClick = onClick),
        contentAlignment = Alignment.Center,
    ){
        Text(
            modifier = Modifier.padding(vertical = dp_15),
            text = text,
            style = typography.title1Purple.copy(color = textColor)
        )
    }
}

/**
 * Shows both buttons stacked outside any dialog, with placeholder labels instead of string
 * resources.
 */
@PreviewDefault
@Composable
private fun AlertDialogButtonPreview() {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        AlertDialogButton(
            text = "Cancel button",
            textColor = deleteAccountCancelButtonColor,
            onClick = {},
        )

        AlertDialogButton(
            text = "Confirm button",
            textColor = deleteAccountConfirmButtonColor,
            onClick = {},
        )
    }
}

/**
 * Forces isVisible to true, because otherwise the early return would leave the preview empty.
 */
@PreviewDefault
@Composable
private fun DeleteAccountConfirmationAlertDialogPreview() {
    DeleteAccountConfirmationAlertDialog(
        isVisible = true,
        onCancel = {},
        onDelete = {},
    )
}
