/*
 * Draws the content of a congratulations bottom sheet: a centered star image, a bold title, a
 * regular subtitle and an uppercase thanks button, stacked top to bottom. The only input is the
 * onThanksClick callback, which the button calls on each tap, so the caller decides what a tap
 * does, for example closing the sheet. The preview function renders the same layout with a
 * callback that does nothing.
 */
package com.selnetor.feature_offer_details.presentation.components.bottom_sheets

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign

import com.selnetor.core_utils.compose.buttons.GradientButton
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.blueDark
import com.selnetor.core_utils.compose.theme.text3
import com.selnetor.core_utils.compose.theme.gradientHorizontalPurpleLightPerano
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_174
import com.selnetor.core_utils.compose.utils.dp_40
import com.selnetor.core_utils.compose.utils.dp_8
import com.selnetor.core_utils.compose.utils.dp_150
import com.selnetor.core_utils.compose.utils.sp_16
import com.selnetor.core_utils.compose.utils.sp_20
import com.selnetor.feature_offer_details.R

@Composable
fun BonusCongratulationsBottomSheet(
    onThanksClick: () -> Unit,
) {
    // fillMaxSize lets the Column take all the space the sheet gives it, and Arrangement.Bottom
    // then pushes the whole group to the bottom of that space. Alignment.Start has no visible
    // effect here because every child fills the width and centers its own content.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = dp_16),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start,
    ) {
        //////////// Picture ///////////
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            // A null contentDescription marks the image as decorative, so screen readers skip it.
            Image(
                painter = painterResource(id = R.drawable.image_star),
                contentDescription = null,
                modifier = Modifier.size(dp_174)
            )
        }
        // The fixed spacers set the vertical rhythm, so the total height of the content is the sum
        // of these constants plus the heights of the texts and the button.
        Spacer(modifier = Modifier.height(dp_40))
        ///////////////// Title ///////////
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.modals_title_congrats),
            color = text3,
            fontSize = sp_20,
            fontFamily = FontFamily(fonts = Font(resId = R.font.poppins_bold)),
            textAlign = TextAlign.Center,
        )
        ////////// Subtitle ///////////
        Spacer(modifier = Modifier.height(dp_8))
        // This font comes from the core_utils resources, while the title font comes from this
        // feature's own R.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.modals_bonusoffer),
            color = blueDark,
            fontSize = sp_16,
            fontFamily = FontFamily(fonts = Font(resId = com.selnetor.core_utils.R.font.poppins_regular)),
            textAlign = TextAlign.Center,
        )
        // This is the largest gap in the column and keeps the button well apart from the text
        // above it.
        Spacer(modifier = Modifier.height(dp_150))
        ///////// Button /////////
        GradientButton(
            text = stringResource(id = R.string.general_button_thanks).uppercase(),
            gradient = gradientHorizontalPurpleLightPerano,
            onClick = { onThanksClick.invoke() },
        )
    }
}

/**
 * The empty lambda means taps in the preview do nothing.
 */
@PreviewDefault
@Composable
fun BonusCongratulationsBottomSheetPreview() {
    BonusCongratulationsBottomSheet(
        onThanksClick = {},
    )
}
