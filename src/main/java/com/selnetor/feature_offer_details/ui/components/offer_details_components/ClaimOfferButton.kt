/*
 * Renders a full-width claim button whose label joins an uppercased localized word, an inline coin
 * icon and the offer price over a gradient background. The label is an annotated string holding an
 * inline-content placeholder, and the Text replaces that placeholder with the icon from
 * openClaimCoinIcon by looking up the same key in inlineContentMap. The enabledVal flag only picks
 * the gradient, because the Button is always enabled, so onClick fires in both states. A preview
 * composes the non-bonus layout with a fixed price.
 */
package com.selnetor.feature_offer_details.ui.components.offer_details_components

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
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.selnetor.core_localization.R
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.gradientHorizontalBlueHazeColorToBlueHazeColor
import com.selnetor.core_utils.compose.theme.gradientHorizontalPurpleToPurple
import com.selnetor.core_utils.compose.utils.dp_0
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_40
import com.selnetor.core_utils.compose.utils.dp_50
import com.selnetor.core_utils.compose.utils.dp_8
import com.selnetor.core_utils.compose.utils.sp_16
import com.selnetor.core_utils.compose.utils.sp_20
import com.selnetor.core_utils.compose.utils.sp_24
import com.selnetor.feature_offer_details.data.ClaimOffer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.ui.res.painterResource
import com.selnetor.core_utils.compose.utils.dp_20
import com.selnetor.core_utils.compose.utils.dp_24

@Composable
fun ClaimOfferButton(
    isBonus: Boolean,
    enabledVal: Boolean,
    claimOffer: ClaimOffer?,
    onClick: () -> Unit
) {
    // Shown in place of the price whenever claimOffer or its offerPrice is null.
    val emptyPrice = stringResource(id = R.string.general_empty_value)
    val annotatedString = buildAnnotatedString {
        // Bonus order is word, icon, " +", price, so a price of 10 reads WORD[icon] +10. The other
        // branch puts spaces around the icon and omits the plus, giving WORD [icon] 10.
        if (isBonus) {
            append(AnnotatedString(stringResource(id = R.string.modals_reward_part_1_get).uppercase()))
            // The empty id has to equal the key in inlineContentMap, or the Text finds no content
            // for this placeholder and draws no icon.
            appendInlineContent("", " ")
            append(AnnotatedString(" +"))
            append(AnnotatedString(claimOffer?.offerPrice?.toString() ?: emptyPrice))
        } else {
            append(AnnotatedString(stringResource(id = R.string.general_button_claim).uppercase()))
            append(AnnotatedString(" "))
            appendInlineContent("", " ")
            append(AnnotatedString(" "))
            append(AnnotatedString(claimOffer?.offerPrice?.toString() ?: emptyPrice))
        }
    }
    // Each appendInlineContent call above uses the same key, so one map entry serves both
    // branches. The placeholder reserves a box sized in sp, which scales with the font setting,
    // while the icon itself is sized in dp.
    val inlineContentMap: Map<String, InlineTextContent> = mapOf(
        Pair(
            "",
            InlineTextContent(
                Placeholder(
                    width = sp_20,
                    height = sp_24,
                    placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter,
                ),
            ) {
                // The lambda receives the placeholder's alternate text, and the icon does not use
                // it.
                openClaimCoinIcon(it)
            }
        )
    )
    // enabledVal only changes this brush and does not block clicks.
    val brush = if(enabledVal) gradientHorizontalPurpleToPurple else gradientHorizontalBlueHazeColorToBlueHazeColor
    // Empty contentPadding and zero elevation let the inner Box fill the whole rounded button, so
    // the gradient reaches its edges with no shadow.
    Button(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = dp_16, end = dp_16, bottom = dp_40)
            .height(dp_50),
        enabled = true,
        elevation = ButtonDefaults.elevation(
            defaultElevation = dp_0,
            pressedElevation = dp_0,
            disabledElevation = dp_0,
        ),
        shape = RoundedCornerShape(dp_8),
        contentPadding = PaddingValues()
    ) {
        // The background brush lives on this Box, not on the Button's colors, which is why the Box
        // must fill the button.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(brush = brush),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = annotatedString,
                color = Color.White,
                fontSize = sp_16,
                fontFamily = FontFamily( Font(com.selnetor.core_utils.R.font.poppins_semi_bold) ),
                inlineContent = inlineContentMap
            )
        }
    }
}

/**
 * Preview of the enabled, non-bonus state with offerPrice 10.
 */
@PreviewDefault
@Composable
private fun ClaimOfferButtonPreview() {

    val isBonus = false
    val enabled = true
    val offer = ClaimOffer(
        offerPrice = 10
    )
    ClaimOfferButton(
        isBonus = isBonus,
        enabledVal = enabled,
        claimOffer = offer
    ) { }

}

/**
 * The getter builds a new composable lambda on every read. Color.Unspecified leaves the drawable's
 * own colours untinted.
 */
val openClaimCoinIcon: @Composable (String) -> Unit
    @Composable
    get() {
        return {
            Icon(
                painter = painterResource(id = R.drawable.ic_coin),
                contentDescription = "",
                modifier = Modifier
                    .width(dp_20)
                    .height(dp_24),
                tint = Color.Unspecified
            )
        }
    }
