/*
 * Renders a full-width claim button whose label combines an uppercased localized word, an inline
 * coin icon and the offer price. ClaimOfferButton builds the label as an annotated string and
 * pairs it with an inline-content map keyed by the same id, so Text can swap the placeholder for
 * OfferPriceCoinIcon. The enabled flag picks the background gradient. A preview composes the
 * button with a sample price.
 */
package com.selnetor.feature_offer_details.presentation.components.offer_details_components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily

import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.gradientHorizontalGrey2ToGrey2
import com.selnetor.core_utils.compose.theme.gradientHorizontalPurpleLightPerano
import com.selnetor.core_utils.compose.utils.dp_0
import com.selnetor.core_utils.compose.utils.dp_12
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_50
import com.selnetor.core_utils.compose.utils.dp_8
import com.selnetor.core_utils.compose.utils.sp_16
import com.selnetor.core_utils.compose.utils.sp_20
import com.selnetor.core_utils.compose.utils.sp_24
import com.selnetor.feature_offer_details.R
import com.selnetor.feature_offer_details.data.ClaimOffer

@Composable
internal fun ClaimOfferButton(
    isBonus: Boolean?,
    enabled: Boolean,
    claimOffer: ClaimOffer,
    onClick: () -> Unit
) {
    // A null isBonus falls into the else branch like false. With offerPrice 10, the bonus branch
    // yields the get word, then the icon, then " +10". The other branch yields the claim word, a
    // space, the icon, a space, then "10".
    val coinsText = buildAnnotatedString {
        if (isBonus == true) {
            append(stringResource(id = R.string.modals_reward_part_1_get).uppercase())
            // The id given to appendInlineContent must equal the key in inlineCoinIcon, or Text
            // has no content to draw in the icon slot.
            appendInlineContent("", " ")

            append(" +")
            append(claimOffer.offerPrice.toString())
        }
        else {
            append(stringResource(id = R.string.general_button_claim).uppercase())
            append(" ")
            appendInlineContent("", " ")

            append(" ")
            append(claimOffer.offerPrice.toString())
        }
    }
    // Reserves a 20sp by 24sp slot, centered on the text line, and draws the coin icon in it.
    val inlineCoinIcon = mapOf(
        "" to InlineTextContent(
            Placeholder(sp_20, sp_24, PlaceholderVerticalAlign.TextCenter)
        ) {
            OfferPriceCoinIcon()
        }
    )

    // The gradient is purple-to-perano when enabled is true and grey otherwise.
    val buttonColor = if(enabled) gradientHorizontalPurpleLightPerano else gradientHorizontalGrey2ToGrey2

    // Empty contentPadding lets the Box fill the whole button, so the gradient reaches every edge
    // of the rounded shape.
    Button(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = dp_16, end = dp_16, bottom = dp_12)
            .height(dp_50),
        enabled = true,
        elevation = ButtonDefaults.elevation(dp_0, dp_0, dp_0),
        shape = RoundedCornerShape(dp_8),
        contentPadding = PaddingValues(),
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(buttonColor),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = coinsText,
                color = Color.White,
                fontSize = sp_16,
                fontFamily = FontFamily(Font(R.font.poppins_semi_bold)),
                inlineContent = inlineCoinIcon
            )
        }
    }
}

@PreviewDefault
@Composable
private fun ClaimOfferButtonPreview() {
    // Shows the non-bonus label layout with a price of 10.
    ClaimOfferButton(
        isBonus = false,
        enabled = true,
        claimOffer = ClaimOffer(
            offerPrice = 10,
        ),
        onClick = { },
    )
}
