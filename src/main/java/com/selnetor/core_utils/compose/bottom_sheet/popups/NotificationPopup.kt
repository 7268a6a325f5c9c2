/*
 * Shows a full-screen notification with a centered message above a full-width OK button. The
 * caller decides what dismissing means: both the button and the system back gesture call
 * onOkClick. The outer column measures its fixed-size children first, then gives all leftover
 * height to the weighted message area, which keeps the button at the bottom.
 */
package com.selnetor.core_utils.compose.bottom_sheet.popups

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.selnetor.core_localization.R
import com.selnetor.core_utils.compose.buttons.GradientButton
import com.selnetor.core_utils.compose.other.ColumnWithNoOverscroll
import com.selnetor.core_utils.compose.theme.gradientHorizontalPurpleToPurple
import com.selnetor.core_utils.compose.theme.excludeFontPadding
import com.selnetor.core_utils.compose.utils.dp_16

@Composable
fun NotificationPopup(
    message: String,
    onOkClick: () -> Unit
) {
    // Always enabled, so a back press acts exactly like tapping OK and cannot bypass the caller's
    // handler.
    BackHandler(true, onOkClick)
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = dp_16),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start
    ) {
        // Reserves 5% of the available height as top margin, for example 40dp on an 800dp-tall
        // screen.
        Spacer(modifier = Modifier.fillMaxHeight(0.05F))

        // weight(1F) overrides the height from fillMaxSize, so this area takes only the space left
        // after the spacers and button.
        ColumnWithNoOverscroll(
            modifier = Modifier.fillMaxSize().weight(1F),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.fillMaxHeight(0.05F))

            Text(
                text = message,
                modifier = Modifier,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h5.excludeFontPadding(),
            )

            Spacer(modifier = Modifier.height(dp_16))
        }

        Spacer(modifier = Modifier.height(dp_16))

        // The label is uppercased in code, using the device's default locale, rather than taken as
        // stored in the resource.
        GradientButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.general_button_ok).uppercase(),
            gradient = gradientHorizontalPurpleToPurple,
            onClick = onOkClick
        )
    }
}
