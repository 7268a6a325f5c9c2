/*
 * A Compose text field whose title sits inside the outline as a hint while the field is empty and
 * unfocused, and animates up to a title position otherwise; validation switches it between Plain,
 * Error and Disabled states. The composable keeps focus, title position and validation state in
 * remembered holders. Focus changes and validation runs both recompute the title position through
 * one shared lambda. invokeValidation runs when text or canShowError change and when
 * forceInvokeValidation turns true, skipping its very first run so an untouched field does not
 * open in error. TitleText animates offset and font size between TitlePosition targets, while the
 * state object supplies the text styles and cursor brush.
 */
package com.selnetor.core_utils.compose.textfields

import androidx.annotation.StringRes
import androidx.compose.animation.core.animateInt
import androidx.compose.animation.core.animateOffset
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource

import com.selnetor.core_localization.R
import com.selnetor.core_utils.compose.textfields.components.ErrorText
import com.selnetor.core_utils.compose.textfields.components.OutlinedContainer
import com.selnetor.core_utils.compose.textfields.state.OutlinedTextFieldState
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_4
import com.selnetor.core_utils.compose.utils.dp_8

import kotlinx.coroutines.launch

/**
 * Shifting outlined text field
 *
 * Outlined text field with a **shifting title**: the title is shown as a hint while the field is empty
 * and unfocused, and moves to the top otherwise.
 *
 * @param modifier      layout modifier for text field root element
 * @param titleResId    title (top start) string resource id
 * @param text          input text
 * @param errorMessageResId error message string resource id (if `null` -> [errorMessage] is used)
 * @param errorMessage  error message string (if `null` -> error text will be rendered without message)
 * @param keyboardType  keyboard type option
 * @param imeAction     imeAction type option
 * @param keyboardActions keyboard actions handler
 * @param capitalization    capitalization options (default: `None`)
 * @param isEnabled     control text field enabled state
 * @param maxLength     max characters passed to input text
 * @param validator     text validation (invoked on validation)
 * @param leadingContent leading icon or item
 * @param trailingContent trailing icon or item
 * @param onTextChange  on input text change callback
 * @param forceInvokeValidation component invokes [validator] automatically when [text] & [canShowError] fields are changed,
 * use this flag to trigger validation explicitly.
 * @param canShowError controls whether a failed validation puts the component in error state.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
public fun ShiftingOutlinedTextField(
    modifier: Modifier = Modifier,
    @StringRes titleResId: Int,
    text: String,
    @StringRes errorMessageResId: Int? = null,
    errorMessage: String? = null,
    keyboardType: KeyboardType = KeyboardType.Text,
    imeAction: ImeAction = ImeAction.Done,
    keyboardActions: KeyboardActions = KeyboardActions(),
    capitalization: KeyboardCapitalization = KeyboardCapitalization.None,
    isEnabled: Boolean = true,
    maxLength: Int = 100,
    validator: (String) -> Boolean = { true },
    leadingContent: (@Composable BoxScope.() -> Unit)? = null,
    trailingContent: (@Composable BoxScope.() -> Unit)? = null,
    onTextChange: ((String) -> Unit)? = null,
    forceInvokeValidation: Boolean = false,
    canShowError: Boolean = true,
) {
    // Lets the focus handler below scroll the input into view, for example when the keyboard
    // covers it.
    val requester = remember { BringIntoViewRequester() }
    val isFocused = remember { mutableStateOf(false) }
    // Picks the initial position from text only at first composition; later changes go through
    // onTitlePositionChange.
    val titlePosition =
        remember { mutableStateOf(if (text.isEmpty()) TitlePosition.Hint else TitlePosition.Title) }
    val state = remember {
        mutableStateOf<OutlinedTextFieldState>(OutlinedTextFieldState.Plain)
    }
    val coroutineScope = rememberCoroutineScope()
    // Keyed on text so the lambda reads the current text. For example, unfocused with "" gives
    // Hint, while unfocused with "a" or focused with "" gives Title.
    val onTitlePositionChange = remember(titlePosition, isFocused, text) {
        {
            titlePosition.value = if (!isFocused.value && text.isEmpty()) {
                TitlePosition.Hint
            } else {
                TitlePosition.Title
            }
        }
    }
    // Saveable, so the flag survives recreation: a restored field with invalid text shows Error at
    // once instead of skipping again.
    val skipFirstValidation = rememberSaveable { mutableStateOf(true) }
    // Also runs at first composition, and that run is the one skipFirstValidation suppresses.
    LaunchedEffect(text, canShowError) {
        invokeValidation(
            onTitlePositionChange = onTitlePositionChange,
            isEnabled = isEnabled,
            validator = validator,
            text = text,
            canShowError = canShowError,
            skipFirstValidation = skipFirstValidation,
            state = state
        )
    }
    // Runs at first composition and again only when the flag changes. A flag that stays true does
    // not revalidate until it goes false and back to true.
    LaunchedEffect(forceInvokeValidation) {
        if (forceInvokeValidation) {
            invokeValidation(
                onTitlePositionChange = onTitlePositionChange,
                isEnabled = isEnabled,
                validator = validator,
                text = text,
                canShowError = canShowError,
                skipFirstValidation = skipFirstValidation,
                state = state
            )
        }
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        OutlinedContainer(
            state = state.value,
            paddingValues = PaddingValues(
                start = dp_16,
                top = dp_8,
                end = dp_16,
                bottom = dp_4
            ),
            leadingContent = leadingContent,
            trailingContent = trailingContent
        ) {
            TitleText(
                this,
                text = stringResource(id = titleResId),
                state = state.value,
                position = titlePosition.value
            )
            // The field shows only what the caller passes back as text, so onTextChange must feed
            // the new value back in.
            BasicTextField(
                value = text,
                onValueChange = { newText ->
                    if (newText.length <= maxLength) {
                        // Input that would exceed maxLength is dropped whole, not truncated. With
                        // maxLength 100, a paste that makes 101 characters leaves the text
                        // unchanged.
                        coroutineScope.launch { onTextChange?.invoke(newText) }
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .bringIntoViewRequester(requester)
                    .align(Alignment.BottomStart)
                    .onFocusEvent { focusState ->
                        if (focusState.isFocused) {
                            // Scrolls the field into view whenever a focus event reports it
                            // focused.
                            coroutineScope.launch { requester.bringIntoView() }
                        }
                    }
                    .onFocusChanged { focusState ->
                        coroutineScope.launch {
                            // isFocused must be set before onTitlePositionChange reads it; in the
                            // other order the title would use the stale focus value.
                            isFocused.value = focusState.isFocused
                            onTitlePositionChange()
                        }
                    },
                enabled = isEnabled,
                readOnly = false,
                textStyle = state.value.valueTextStyle,
                keyboardOptions = KeyboardOptions(
                    capitalization = capitalization,
                    keyboardType = keyboardType,
                    imeAction = imeAction,
                ),
                keyboardActions = keyboardActions,
                singleLine = true,
                maxLines = 1,
                cursorBrush = state.value.cursorBrush,
            )
        }
        // The resource id takes precedence over errorMessage; when both are null an empty string
        // is passed.
        ErrorText(
            text = errorMessageResId?.let { stringResource(it) } ?: errorMessage.orEmpty(),
            state = state.value
        )
    }
}

/**
 * Recomputes the title position, then derives the field state from enabled status, the first-run
 * skip, the validator result and canShowError.
 */
private fun invokeValidation(
    onTitlePositionChange: () -> Unit,
    isEnabled: Boolean,
    validator: (String) -> Boolean,
    text: String,
    canShowError: Boolean,
    skipFirstValidation: MutableState<Boolean>,
    state: MutableState<OutlinedTextFieldState>,
) {
    onTitlePositionChange()
    // Disabled wins over everything. When enabled, the first run, a passing validator or
    // canShowError false all give Plain. Example: the first run with validator false gives Plain;
    // the next run with canShowError true gives Error, and with canShowError false gives Plain.
    state.value = when {
        !isEnabled -> OutlinedTextFieldState.Disabled
        skipFirstValidation.value || validator(text) || !canShowError -> {
            OutlinedTextFieldState.Plain
        }

        else -> OutlinedTextFieldState.Error
    }
    // Cleared after every call, including disabled ones, so whichever validation runs first
    // consumes the skip.
    skipFirstValidation.value = false
}

/**
 * Draws the title, moving and resizing it as position changes.
 */
@Composable
private fun TitleText(
    scope: BoxScope,
    text: String,
    state: OutlinedTextFieldState,
    position: TitlePosition,
) {
    // Animates between the positions' offset, applied in dp, and font size, applied in sp,
    // whenever position changes.
    val transition = updateTransition(targetState = position)
    val offset by transition.animateOffset(label = "") { it.offset }
    val fontSize by transition.animateInt(label = "") { it.fontSize }
    // Anchored at the container's top start; the animated offset then moves it to the hint or
    // title place.
    Text(
        text = text,
        modifier = with(scope) { Modifier.align(Alignment.TopStart) }
            .wrapContentSize()
            .offset(x = offset.x.dp, y = offset.y.dp),
        style = state.titleTextStyle.copy(fontSize = fontSize.sp)
    )
}

@Composable
@Preview(showBackground = true)
private fun ShiftingOutlinedTextFieldPreview() {
    // The validator always fails, but the first validation is skipped, so the preview renders the
    // Plain state with the title raised because text is not empty.
    ShiftingOutlinedTextField(
        titleResId = R.string.settings_personal_information_label3,
        text = "jane.doe@mail.example.",
        errorMessageResId = R.string.error_feedback_17,
        validator = { false }
    )
}
