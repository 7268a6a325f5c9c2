/*
 * Renders a full-width, 50-dp confirm button for a purchase. Its gradient background comes from
 * enabledVal, and its content swaps between a spinner and an uppercase confirm label depending on
 * confirmPurchaseLoading. The caller owns both flags and the click callback. The preview shows the
 * enabled, idle state.
 */
package com.selnetor.feature_offer_details.presentation.components.claim_offer_components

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
import com.selnetor.core_utils.compose.other.Spinner
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.gradientHorizontalGrey2ToGrey2
import com.selnetor.core_utils.compose.theme.gradientHorizontalPurpleLightPerano
import com.selnetor.core_utils.compose.utils.dp_0
import com.selnetor.core_utils.compose.utils.dp_40
import com.selnetor.core_utils.compose.utils.dp_48
import com.selnetor.core_utils.compose.utils.dp_50
import com.selnetor.core_utils.compose.utils.dp_8
import com.selnetor.core_utils.compose.utils.sp_16
import com.selnetor.feature_offer_details.R
import java.util.Locale

/** A Button Composable, used to confirm a purchase; shows a spinner while [confirmPurchaseLoading] */
@Composable
internal fun ConfirmPurchaseButton(enabledVal: Boolean, confirmPurchaseLoading: Boolean, onCLick: () -> Unit){
    //Get buttons' background based on whether it is 'enabled'/'disabled'
    val buttonBackground: Brush = if (enabledVal) {
        // enabledVal only chooses this brush; the Button itself is always created with enabled =
        // true, so clicks still reach onCLick when enabledVal is false.
        gradientHorizontalPurpleLightPerano
    } else {
        gradientHorizontalGrey2ToGrey2
    }
    // Zero elevation in every state and empty contentPadding let the inner Box paint the gradient
    // across the whole button instead of the theme's default surface.
    Button(
        onClick = onCLick,
        enabled = true,
        modifier = Modifier
            .fillMaxWidth()
            .height(dp_50),
        elevation = ButtonDefaults.elevation(dp_0, dp_0, dp_0),
        shape = RoundedCornerShape(dp_8),
        contentPadding = PaddingValues()
    ) {
        // The Box draws the gradient, because Button takes a solid colour rather than a Brush, and
        // it centres whichever child is shown.
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .fillMaxSize()
                .height(dp_48)
                .background(buttonBackground),
        ) {
            // While loading, the spinner replaces the label entirely, so the button keeps its size
            // but shows no text.
            if(confirmPurchaseLoading){
                Spinner(modifier = Modifier
                    .size(dp_40),
                    colorVal = Color.White)
            }else{
                Text(
                    text = stringResource(id = R.string.general_button_confirm).uppercase(Locale.ROOT),
                    modifier = Modifier,
                    color = Color.White,
                    fontSize = sp_16,
                    fontFamily = FontFamily(
                        Font(R.font.poppins_semi_bold)
                    )
                )
            }
        }
    }
}

/** Preview function for [ConfirmPurchaseButton] composable */
@PreviewDefault
@Composable
fun ConfirmPurchaseButtonPreview(){
    // Previews the enabled, non-loading state with a no-op click.
    ConfirmPurchaseButton(
        enabledVal = true,
        confirmPurchaseLoading = false,
        onCLick = {})
}
