/*
 * A single-line outlined input whose hint is drawn inside the box only while the text is empty,
 * and whose outline, hint, input and error styles all follow one OutlinedTextFieldState. The
 * caller owns the text: each edit within maxLength is passed to onTextChange, and the field shows
 * whatever text it is next given. A LaunchedEffect keyed on text updates the hint and recomputes
 * the state after every change. The first run skips the validator, so a starting value is not
 * flagged. The field also scrolls itself into view whenever it gains focus.
 */
package com.selnetor.core_utils.compose.textfields

import androidx.annotation.StringRes
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.foundation.layout.BoxScope
import com.selnetor.core_localization.R
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.textfields.components.ErrorText
import com.selnetor.core_utils.compose.textfields.components.OutlinedContainer
import com.selnetor.core_utils.compose.textfields.state.OutlinedTextFieldState
import com.selnetor.core_utils.compose.utils.dp_11
import com.selnetor.core_utils.compose.utils.dp_13
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.sp_16
import com.selnetor.core_utils.utils.emailIsValid
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Outlined text field which resembles Google design but acts a bit different: hint disappears
 * once text is entered.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun DisappearingOutlinedTextField(
    modifier: Modifier = Modifier,
    @StringRes hintResId: Int,
    text: String,
    @StringRes errorMessageResId: Int? = null,
    errorMessage: String? = errorMessageResId?.let { stringResource(it) },
    keyboardType: KeyboardType = KeyboardType.Text,
    imeAction: ImeAction = ImeAction.Done,
    keyboardActions: KeyboardActions = KeyboardActions(),
    capitalization: KeyboardCapitalization = KeyboardCapitalization.None,
    isEnabled: Boolean = true,
    maxLength: Int = 100,
    validator: (String) -> Boolean = { true },
    leadingContent: @Composable (BoxScope.() -> Unit)? = null,
    trailingContent: @Composable (BoxScope.() -> Unit)? = null,
    onTextChange: ((String) -> Unit)? = null,
) {
    // Holds the style shared by the container, hint, input text and error text. It is written only
    // by the effect below.
    val outlinedTextFieldState = remember { mutableStateOf<OutlinedTextFieldState>(OutlinedTextFieldState.Plain) }
    // Set from the current text during composition, so the first frame already shows or hides the
    // hint before the effect has run.
    val hintState = remember { mutableStateOf(if (text.isEmpty()) HintState.Visible else HintState.Gone) }

    val coroutineScope = rememberCoroutineScope()

    val requester = remember { BringIntoViewRequester() }
    // Keyed on text so the lambda reads the latest value. A new lambda is built each time the text
    // changes.
    val handleHintState = remember(hintState, text) {
        {
            hintState.value = if (text.isEmpty()) HintState.Visible else HintState.Gone
        }
    }

    // Saved across recreation. Once the effect has run it stays false, so a restored screen
    // validates on its next effect run instead of skipping again.
    val skipFirstValidation = rememberSaveable { mutableStateOf(true) }
    LaunchedEffect(text) {
        handleHintState()
        // The order of the cases matters: a disabled field is never marked as an error, even if
        // the validator rejects its text.
        outlinedTextFieldState.value = when {
            !isEnabled -> OutlinedTextFieldState.Disabled
            !skipFirstValidation.value && !validator(text) -> OutlinedTextFieldState.Error
            else -> OutlinedTextFieldState.Plain
        }
        // Cleared after the first run. For the preview's text, the first frame is Plain whatever
        // emailIsValid returns, and any later text change is checked.
        skipFirstValidation.value = false
    }

    Column(modifier = modifier) {
        OutlinedContainer(
            state = outlinedTextFieldState.value,
            paddingValues = PaddingValues(
                start = dp_16,
                top = dp_13,
                end = dp_16,
                bottom = dp_11
            ),
            leadingContent = leadingContent,
            trailingContent = trailingContent
        ) {
            HintText(
                hintText = stringResource(hintResId),
                outlinedTextFieldState = outlinedTextFieldState.value,
                hintState = hintState.value
            )

            BasicTextField(
                value = text,
                onValueChange = {
                    if (maxLength >= it.length) {
                        // The callback is launched on the remembered scope instead of being called
                        // inline. Because of that, it runs after onValueChange returns.
                        coroutineScope.launch { onTextChange?.invoke(it) }
                    }
                },
                maxLines = 1,
                singleLine = true,
                enabled = isEnabled,
                keyboardOptions = KeyboardOptions(
                    capitalization = capitalization,
                    keyboardType = keyboardType,
                    imeAction = imeAction
                ),
                keyboardActions = keyboardActions,
                textStyle = outlinedTextFieldState.value.valueTextStyle,
                cursorBrush = outlinedTextFieldState.value.cursorBrush,
                modifier = Modifier
                    .fillMaxWidth()
                    .bringIntoViewRequester(requester)
                    .align(Alignment.CenterStart)
                    .onFocusEvent { state ->
                        if (state.isFocused) {
                            // Bring into view after a short delay
                            coroutineScope.launch {
                                // Each focus gain launches its own coroutine, so fast refocusing
                                // can queue several bring-into-view requests.
                                delay(300)
                                requester.bringIntoView()
                            }
                        }
                    }
            )
        }

        // A null message becomes an empty string. Whether anything is shown is left to ErrorText
        // and the current state.
        ErrorText(
            text = errorMessage.orEmpty(),
            state = outlinedTextFieldState.value
        )
    }
}

/**
 * Draws nothing once the hint is gone. In the Error state it appends the required-field indication
 * to the hint. It uses the state's title style, with the size forced to sp_16.
 */
@Composable
private fun BoxScope.HintText(
    hintText: String,
    outlinedTextFieldState: OutlinedTextFieldState,
    hintState: HintState,
) {
    if (!hintState.visible) return

    val requiredIndication = stringResource(id = R.string.util_required_field_indication)
    Text(
        modifier = Modifier
            .align(Alignment.CenterStart)
            .wrapContentSize(),
        text = hintText + (if (outlinedTextFieldState is OutlinedTextFieldState.Error) requiredIndication else ""),
        style = outlinedTextFieldState.titleTextStyle.copy(
            fontSize = sp_16,
        ),
    )
}

/**
 * Starts with a prefilled address and an email validator, so the skipped first validation can be
 * seen: the preview opens in the Plain state.
 */
@PreviewDefault
@Composable
private fun DisappearingOutlinedTextFieldPreview() {
    DisappearingOutlinedTextField(
        hintResId = R.string.settings_personal_information_label3,
        text = "jane@mail.example.",
        errorMessageResId = R.string.error_feedback_17,
        validator = ::emailIsValid,
    )
}
