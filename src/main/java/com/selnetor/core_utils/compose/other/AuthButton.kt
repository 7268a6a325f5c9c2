/*
 * Renders a sign-in style button by handing its label to GradientButton with a fixed horizontal
 * gradient, a 24dp image from the given drawable in the icon slot, and the click callback
 * unchanged. A preview stacks two such buttons so both icons can be compared.
 */
package com.selnetor.core_utils.compose.other

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.selnetor.core_utils.R
import com.selnetor.core_utils.compose.buttons.GradientButton
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.gradientHorizontalPurpleLightMelrose
import com.selnetor.core_utils.compose.utils.dp_12
import com.selnetor.core_utils.compose.utils.dp_24

/**
 * Callers choose only the icon, label and click handler, so every AuthButton shares the same
 * gradient; the null contentDescription leaves the label as the button's only spoken text.
 */
@Composable
fun AuthButton(
    iconResId: Int,
    text: String,
    onButtonClick: () -> Unit,
) {
    // The Spacer lives inside iconContent to keep a 12dp gap between icon and text; without it
    // the icon touches the label.
    GradientButton(
        text = text,
        gradient = gradientHorizontalPurpleLightMelrose,
        iconContent = {
            Image(
                painter = painterResource(id = iconResId),
                contentDescription = null,
                modifier = Modifier.size(dp_24),
            )
            Spacer(modifier = Modifier.width(dp_12))
        },
        onClick = onButtonClick,
    )
}

@Composable
@PreviewDefault
private fun ButtonAuthWithFacebookPreview() {
    // The buttons are stacked start-aligned with the same 12dp gap used between icon and text.
    Column(
        verticalArrangement = Arrangement.spacedBy(dp_12),
        horizontalAlignment = Alignment.Start,
    ) {
        // The trailing empty lambda binds to onButtonClick, so taps do nothing in the preview.
        AuthButton(
            iconResId = R.drawable.ic_facebook_reward,
            text = "Continue",
        ) {
        }
        AuthButton(
            iconResId = R.drawable.ic_rounded_google,
            text = "Continue",
        ) {
        }
    }
}
