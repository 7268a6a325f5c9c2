/*
 * Builds a numeric phone input on DisappearingOutlinedTextField, checking the text with
 * phoneNumberIsValid and supplying an error string resource for failed checks. The leading icon
 * shows the region's flag and dialling prefix. Pressing Done hides the soft keyboard first and
 * then calls onDoneClick.
 */
package com.selnetor.feature_onboarding.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import com.selnetor.core_languages.regions.Region
import com.selnetor.core_utils.compose.other.PhoneField
import com.selnetor.core_utils.compose.textfields.DisappearingOutlinedTextField
import com.selnetor.core_utils.compose.utils.dp_6
import com.selnetor.feature_onboarding.R
import com.selnetor.feature_onboarding.utils.phoneNumberIsValid

/**
 * The field keeps no text of its own, so the caller must feed each onPhoneNumberChange value back
 * in as phoneNumber for typing to appear.
 */
@Composable
internal fun OutlinedPhoneField(
    phoneNumber: String,
    region: Region,
    onPhoneNumberChange: (String) -> Unit,
    onDoneClick: () -> Unit
) {
    // The controller can be null when no software keyboard is available, so hide() uses a safe
    // call and onDoneClick still runs.
    val keyboardController = LocalSoftwareKeyboardController.current

    DisappearingOutlinedTextField(
        label = R.string.onboarding_log_in_sms_label_phone2,
        text = phoneNumber,
        onTextChange = onPhoneNumberChange,
        errorTextRes = R.string.error_feedback_30,
        fieldValidator = ::phoneNumberIsValid,
        keyboardType = KeyboardType.Number,
        imeAction = ImeAction.Done,
        keyboardActions = KeyboardActions(
            onDone = {
                keyboardController?.hide()
                onDoneClick.invoke()
            }
        ),
        leadingIcon = {
            PhoneField(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(end = dp_6),
                prefixPhoneNumberRes = region.prefixPhoneNumber,
                flagRes = region.flagResID
            )
        },
    )
}
