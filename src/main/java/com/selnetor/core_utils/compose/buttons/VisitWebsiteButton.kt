/*
 * Draws a full-width rounded button whose whole face is a horizontal purple gradient with a
 * centered, uppercase white label, plus a preview of it. The Button's elevation and content
 * padding are set to zero, so the inner gradient Box covers the surface edge to edge. The caller
 * supplies a string resource id and the click callback.
 */
package com.selnetor.core_utils.compose.buttons

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import com.selnetor.core_utils.R
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.gradientHorizontalPurpleToPurple
import com.selnetor.core_utils.compose.utils.dp_0
import com.selnetor.core_utils.compose.utils.dp_48
import com.selnetor.core_utils.compose.utils.dp_50
import com.selnetor.core_utils.compose.utils.dp_8
import com.selnetor.core_utils.compose.utils.sp_16

/**
 * btnText is a string resource id, not literal text. It is resolved through stringResource in the
 * current configuration.
 */
@Composable
fun VisitWebsiteButton(
    btnText: Int, onCLick: () -> Unit
    ) {
    // All three elevations are zero, so the button casts no shadow. The zero content padding lets
    // the Box's gradient fill the full 50dp surface, which the Button clips to the 8dp rounded
    // shape.
    Button(
        onClick = onCLick,
        modifier = Modifier
            .fillMaxWidth()
            .height(dp_50),
        elevation = ButtonDefaults.elevation(
            defaultElevation = dp_0,
            pressedElevation = dp_0,
            disabledElevation = dp_0
           ),
        shape = RoundedCornerShape(dp_8),
        contentPadding = PaddingValues(0.dp, 0.dp),
        content = {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .height(dp_48)
                    .background(gradientHorizontalPurpleToPurple),
                contentAlignment = Alignment.Center
            ) {
                // Kotlin's uppercase() applies locale-invariant rules, so casing does not change
                // with the device locale.
                Text(
                    text = stringResource(btnText).uppercase(),
                    color = Color.White,
                    fontSize = sp_16,
                    fontFamily = FontFamily(
                        Font(R.font.poppins_semi_bold)
                    )
                )
            }
        }
    )
}

@Composable
@PreviewDefault
fun VisitWebsiteButtonPreview() {
    // The preview uses the localization module's visit-website string and an empty click handler.
    VisitWebsiteButton(btnText = com.selnetor.core_localization.R.string.general_button_visit_website) {}
}
