/*
 * Draws a full-width purchase-confirm button with a gradient background chosen by an enabled flag.
 * Its content switches between a white spinner and an uppercase localized confirm label. The
 * caller owns both flags and the click callback, and the composable holds no state of its own, so
 * it redraws whenever the caller passes new values.
 */
package com.selnetor.feature_offer_details.ui.components.claim_offer_components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily

import com.selnetor.core_localization.R as LocalizationR
import com.selnetor.core_utils.R
import com.selnetor.core_utils.compose.other.Spinner
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.gradientHorizontalBlueHazeColorToBlueHazeColor
import com.selnetor.core_utils.compose.theme.gradientHorizontalPurpleToPurple
import com.selnetor.core_utils.compose.utils.dp_0
import com.selnetor.core_utils.compose.utils.dp_40
import com.selnetor.core_utils.compose.utils.dp_48
import com.selnetor.core_utils.compose.utils.dp_50
import com.selnetor.core_utils.compose.utils.dp_8
import com.selnetor.core_utils.compose.utils.sp_16

@Composable
fun ConfirmPurchaseButton(
    enabledVal: Boolean,
    confirmPurchaseLoading: Boolean,
    onCLick: () -> Unit,
) {
    // enabledVal is read only here, to choose the background brush: true gives the purple gradient
    // and false the blue-haze gradient.
    val buttonColor: Brush =
        if (enabledVal) gradientHorizontalPurpleToPurple
        else gradientHorizontalBlueHazeColorToBlueHazeColor
    // Zero elevation in every state and an empty contentPadding let the gradient Box reach the
    // button's rounded edges, with no shadow and no default inner margin.
    Button(
        onClick = onCLick, modifier = Modifier
            .fillMaxWidth()
            .height(dp_50),
        elevation = ButtonDefaults.elevation(dp_0, dp_0, dp_0),
        shape = RoundedCornerShape(dp_8),
        contentPadding = PaddingValues()
    ) {
        Box(
            Modifier
                .fillMaxSize()
                .height(dp_48)
                .background(buttonColor),
            contentAlignment = Alignment.Center
        ) {
            // While confirmPurchaseLoading is true, the 40dp white spinner replaces the label
            // inside the same fixed-height button, so the layout does not shift when loading
            // starts or ends.
            if (confirmPurchaseLoading) {
                Spinner(Modifier.size(dp_40), Color.White)
            } else {
                // The localized confirm string is uppercased with Kotlin's locale-independent
                // uppercase() on each composition, then set at 16sp in Poppins semibold.
                Text(
                    text = stringResource(id = LocalizationR.string.general_button_confirm).uppercase(),
                    Modifier, Color.White, fontSize = sp_16, fontFamily = FontFamily(
                        Font(
                            R.font.poppins_semi_bold
                        )
                    )
                )
            }
        }
    }
}

@PreviewDefault
@Composable
fun ConfirmPurchaseButtonPreview() {
    // Renders the enabled, not-loading state with a click handler that does nothing.
    ConfirmPurchaseButton(
        enabledVal = true,
        confirmPurchaseLoading = false
    ) {

    }
}
