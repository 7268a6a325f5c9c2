/*
 * Renders an editable name-and-address form whose field values all come from a UserProfileState
 * and whose edits all go back through an UpdatePersonalInfo callback, so the caller owns the
 * state. The keyboard's Next action walks focus from first name through last name and street to
 * postal code and then city, where Done hands control to onDoneClicked. The country field is
 * read-only and shows a region name when one is given.
 */
package com.selnetor.feature_settings.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import com.selnetor.core_languages.regions.Region
import com.selnetor.core_languages.regions.Regions
import com.selnetor.core_localization.R
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.state.UserProfileState
import com.selnetor.core_utils.compose.textfields.ShiftingOutlinedTextField
import com.selnetor.core_utils.compose.utils.dp_14
import com.selnetor.core_utils.compose.utils.dp_8
import com.selnetor.feature_settings.viewmodels.UpdatePersonalInfo

/**
 * Holds no text state of its own: each field shows a property of personalInfo and passes every
 * keystroke to the matching callbacks method, so a field changes on screen only once the caller
 * supplies an updated personalInfo.
 */
@Composable
internal fun PersonalInfoEditBlock(
    modifier: Modifier = Modifier,
    region: Region?,
    personalInfo: UserProfileState,
    callbacks: UpdatePersonalInfo,
    onDoneClicked: () -> Unit,
) {
   // Read once per composition and shared by every onNext lambda below, so all focus moves go
   // through the same manager.
   val focusManager = LocalFocusManager.current
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(dp_8),
        horizontalAlignment = Alignment.Start,
    ) {

        // First name and last name are stacked vertically, so Down moves focus from each one to
        // the field below it.
        ShiftingOutlinedTextField(
            titleResId = R.string.shop_claim_offer_label1,
            text = personalInfo.firstName,
            errorMessageResId = R.string.error_feedback_15,
            imeAction = ImeAction.Next,
            keyboardActions = KeyboardActions(
                onNext = { focusManager.moveFocus(FocusDirection.Down) }
            ),
            capitalization = KeyboardCapitalization.Sentences,
            maxLength = 50,
            onTextChange = callbacks::updateFirstName,
        )

        ShiftingOutlinedTextField(
            titleResId = R.string.shop_claim_offer_label2,
            text = personalInfo.lastName,
            errorMessageResId = R.string.error_feedback_16,
            imeAction = ImeAction.Next,
            keyboardActions = KeyboardActions(
                onNext = { focusManager.moveFocus(FocusDirection.Down) }
            ),
            capitalization = KeyboardCapitalization.Sentences,
            maxLength = 50,
            onTextChange = callbacks::updateLastName,
        )

        // Next follows traversal order instead of a screen direction, which takes focus from the
        // full-width street field into the first field of the row below.
        ShiftingOutlinedTextField(
            titleResId = R.string.shop_claim_offer_label6,
            text = personalInfo.streetAddress,
            errorMessageResId = R.string.error_feedback_18,
            imeAction = ImeAction.Next,
            keyboardActions = KeyboardActions(
                onNext = { focusManager.moveFocus(FocusDirection.Next) }
            ),
            capitalization = KeyboardCapitalization.Sentences,
            maxLength = 100,
            onTextChange = callbacks::updateStreetAddress,
        )

        // Postal code and city share one line, and the 14dp gap sits between them.
        Row(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            horizontalArrangement = Arrangement.spacedBy(dp_14),
            verticalAlignment = Alignment.Top,
        ) {
            // Equal 0.5f weights split the row width in half after the gap, so both fields stay
            // the same width whatever their content.
            Box(
                modifier = Modifier.weight(0.5f),
            ) {
                // A text keyboard lets the user type letters and spaces as well as digits, and
                // Right moves focus to the city field beside it.
                ShiftingOutlinedTextField(
                    titleResId = R.string.shop_claim_offer_label4,
                    text = personalInfo.postalCode,
                    errorMessageResId = R.string.error_feedback_21,
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Next,
                    keyboardActions = KeyboardActions(
                        onNext = { focusManager.moveFocus(FocusDirection.Right) }
                    ),
                    maxLength = 25,
                    onTextChange = callbacks::updatePostalCode,
                )
            }

            Box(
                modifier = Modifier.weight(0.5f),
            ) {
                // City is the last editable field, so it shows Done instead of Next and calls
                // onDoneClicked instead of moving focus.
                ShiftingOutlinedTextField(
                    titleResId = R.string.shop_claim_offer_label5,
                    text = personalInfo.city,
                    errorMessageResId = R.string.error_feedback_21,
                    imeAction = ImeAction.Done,
                    keyboardActions = KeyboardActions(
                        onDone = { onDoneClicked() }
                    ),
                    maxLength = 100,
                    capitalization = KeyboardCapitalization.Sentences,
                    onTextChange = callbacks::updateCity,
                )
            }
        }
        // The country is shown but cannot be edited here
        val country = region?.regionName ?: personalInfo.countryCode
        // With no region this shows the raw countryCode, for example a null region with a
        // countryCode of "SE" displays "SE". No onTextChange is passed because the field is
        // disabled.
        ShiftingOutlinedTextField(
            titleResId = R.string.shop_claim_offer_label7,
            text = country,
            isEnabled = false,
        )
    }
}

@PreviewDefault
@Composable
private fun PersonalInfoEditBlockPreview() {
    // The empty anonymous object compiles only because UpdatePersonalInfo gives every member a
    // default body, so edits in the preview reach no state.
    PersonalInfoEditBlock(
        region = Regions.sweden,
        personalInfo = UserProfileState(),
        callbacks = object : UpdatePersonalInfo {},
        onDoneClicked = {},
    )
}
