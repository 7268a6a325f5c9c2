package com.selnetor.core_utils.compose.textfields.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import com.selnetor.core_utils.R
import com.selnetor.core_utils.compose.textfields.state.OutlinedTextFieldState
import com.selnetor.core_utils.compose.theme.hunterLabColor
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_8

/**
 * Shows an error banner under a text field only while the state is Error; any other state draws
 * nothing, so callers can always place it and let the state control whether it appears.
 */
@Composable
internal fun ErrorText(
    text: String,
    state: OutlinedTextFieldState,
) {
    // The smart cast lets the Text below read errorMessageTextStyle from the Error state.
    if (state is OutlinedTextFieldState.Error) {
        // The outer box adds an 8 dp gap below the field above and fills the full width with the
        // rounded background.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dp_8)
                .background(
                    hunterLabColor,
                    shape = RoundedCornerShape(dp_8),
                ),
            contentAlignment = Alignment.TopStart,
        ) {
            // The row repeats that background inside 16 dp horizontal and 8 dp vertical padding,
            // which insets the icon and text from the box edge.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dp_16, vertical = dp_8)
                    .background(
                        hunterLabColor,
                        shape = RoundedCornerShape(dp_8),
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // A null contentDescription keeps accessibility services from announcing the icon
                // apart from the message.
                Image(
                    painter = painterResource(R.drawable.ic_error_info),
                    contentDescription = null
                )
                Spacer(Modifier.width(dp_8))
                // Weight 1f gives the text the width left after the icon and spacer, so long
                // messages wrap instead of being cut off.
                Text(
                    text = text,
                    modifier = Modifier.weight(1f),
                    style = state.errorMessageTextStyle,
                )
            }
        }
    }
}
