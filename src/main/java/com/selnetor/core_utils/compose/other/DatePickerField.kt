/*
 * Shows a read-only date field that opens an Android DatePickerDialog when tapped and passes the
 * chosen day to onDateSelected as a Date. The caller owns the shown text: the field displays
 * dateText or, when it is null, placeholderText, and it never stores the picked date itself. An
 * optional errorMessage turns the text and border red and adds an italic line under the field.
 * Optional Calendar bounds limit which days the dialog lets the user pick.
 */
package com.selnetor.core_utils.compose.other

import android.app.DatePickerDialog
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontStyle
import com.selnetor.core_utils.R
import com.selnetor.core_utils.compose.theme.blueDark
import com.selnetor.core_utils.compose.theme.purpleLight
import com.selnetor.core_utils.compose.theme.red
import com.selnetor.core_utils.compose.theme.typography
import com.selnetor.core_utils.compose.theme.title1
import com.selnetor.core_utils.compose.theme.title3
import com.selnetor.core_utils.compose.utils.dp_1
import com.selnetor.core_utils.compose.utils.dp_4
import com.selnetor.core_utils.compose.utils.dp_8
import java.util.Calendar
import java.util.Date

@Composable
fun DatePickerField(
    dateText: String?,
    placeholderText: String,
    errorMessage: String? = null,
    minDateSelectable: Calendar? = null,
    maxDateSelectable: Calendar? = null,
    onDateSelected: (Date) -> Unit
) {
    val context = LocalContext.current
    // A new Calendar is made on each composition, so the dialog always opens on today's date
    // rather than on the date in dateText.
    val calendar = Calendar.getInstance()
    val datePickerDialog = DatePickerDialog(
        context,
        R.style.DialogTheme,
        { _, year, month, dayOfMonth ->
            calendar.set(year, month, dayOfMonth)
            // set(year, month, day) leaves the other fields alone, so the Date keeps the time of
            // day at which the calendar was created; month is zero-based, as the dialog reports
            // it.
            onDateSelected(calendar.time)
        },
        calendar.get(Calendar.YEAR),
        calendar.get(Calendar.MONTH),
        calendar.get(Calendar.DAY_OF_MONTH)
    ).apply {
        // Bounds apply only when given and are set as epoch milliseconds on the underlying
        // DatePicker.
        minDateSelectable?.let { datePicker.minDate = it.timeInMillis }
        maxDateSelectable?.let { datePicker.maxDate = it.timeInMillis }
    }
    val shape = RoundedCornerShape(dp_8)

    Column {
        // Editing is off and onValueChange ignores input, so the clickable modifier that shows the
        // dialog is the only way to change the value.
        OutlinedTextField(
            value = dateText ?: placeholderText,
            onValueChange = {},
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(dp_8))
                .clickable { datePickerDialog.show() }
                .let {
                    // The built-in borders are Unspecified below, so this red border is the only
                    // drawn outline, and it shows only in the error state.
                    if (errorMessage != null) {
                        it.border(
                            width = dp_1,
                            color = red,
                            shape = shape
                        )
                    } else it
                },
            enabled = false,
            readOnly = true,
            textStyle = typography.title1.copy(
                color = if (errorMessage != null) {
                    // An error takes priority: a null dateText with an error is red, not
                    // purpleLight.
                    red
                } else if (dateText == null) {
                    purpleLight
                } else {
                    blueDark
                }
            ),
            trailingIcon = {
                Icon(
                    imageVector = Icons.Default.DateRange,
                    contentDescription = null
                )
            },
            colors = TextFieldDefaults.outlinedTextFieldColors(
                focusedBorderColor = Color.Unspecified,
                unfocusedBorderColor = Color.Unspecified,
                disabledBorderColor = Color.Unspecified,
            )
        )

        // Any non-null message, even an empty one, adds the spacer and the text line.
        errorMessage?.let {
            Spacer(modifier = Modifier.height(dp_4))

            Text(
                text = it,
                style = typography.title3.copy(
                    color = red,
                    fontStyle = FontStyle.Italic
                )
            )
        }
    }
}
