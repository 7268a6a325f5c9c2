/*
 * Draws the small rounded badges shown on a banner card: a column of optional text badges, and a
 * separate white badge with a coin icon followed by a points number. BannerCardLabels chooses
 * which badges to emit from its three flags. The yellow badges go through DefaultLabel, while the
 * "new" badge builds the same pill itself with its own translucent color. All pills share a 28dp
 * corner radius, 10dp horizontal padding and 12sp semi-bold white or dark text. LabelCoins puts
 * its icon inside the text by building an annotated string whose inline placeholder is looked up
 * by id in a map.
 */
package com.selnetor.core_utils.compose.other.bannercard.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.selnetor.core_localization.R as LocalizationR
import com.selnetor.core_utils.R
import com.selnetor.core_utils.compose.theme.blueDark
import com.selnetor.core_utils.compose.theme.newMarkColor
import com.selnetor.core_utils.compose.theme.yellow
import com.selnetor.core_utils.compose.utils.dp_10
import com.selnetor.core_utils.compose.utils.dp_28
import com.selnetor.core_utils.compose.utils.dp_30
import com.selnetor.core_utils.compose.utils.dp_6
import com.selnetor.core_utils.compose.utils.dp_8
import com.selnetor.core_utils.compose.utils.sp_12
import com.selnetor.core_utils.compose.utils.sp_17

/**
 * Stacks the badges top to bottom in a fixed order (only-at-Selnetor, bonus, new); a flag set to
 * false leaves no gap for its badge.
 */
@Composable
fun BannerCardLabels(isBonus: Boolean, isNew: Boolean, isSelnetorOnly: Boolean) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        if (isSelnetorOnly) {
            LabelOnlyAtSelnetor()
            // The spacer follows its badge instead of preceding the next one, so if only the first
            // badge shows, the column still ends with 8dp of empty space.
            Spacer(modifier = Modifier.height(dp_8))
        }

        if (isBonus) {
            LabelBonus()
            Spacer(modifier = Modifier.height(dp_8))
        }

        if (isNew) {
            LabelNew()
        }
    }
}

@Composable
private fun LabelNew() {
    // An alpha of 0.9 lets whatever lies behind the card show faintly through the "new" badge.
    Card(
        shape = RoundedCornerShape(dp_28),
        backgroundColor = newMarkColor.copy(alpha = 0.9f)
    ) {
        Box(
            modifier = Modifier
                .wrapContentWidth()
                .height(dp_30)
                .padding(horizontal = dp_10),
            contentAlignment = Alignment.Center
        ) {
            // Kotlin's uppercase() uses the invariant locale rather than the device locale. Unlike
            // DefaultLabel, this text gets no vertical offset.
            Text(
                text = stringResource(id = LocalizationR.string.general_badge_new).uppercase(),
                color = Color.White,
                fontSize = sp_12,
                fontFamily = FontFamily(Font(R.font.poppins_semi_bold))
            )
        }
    }
}

@Composable
private fun LabelOnlyAtSelnetor() {
    // Only the localized title differs between this badge and the bonus badge; color and shape
    // come from DefaultLabel.
    DefaultLabel(title = stringResource(id = LocalizationR.string.shop_only_at_selnetor).uppercase())
}

@Composable
private fun LabelBonus() {
    DefaultLabel(title = stringResource(id = LocalizationR.string.general_badge_bonus).uppercase())
}

/**
 * Yellow pill badge shared by the only-at-Selnetor and bonus labels; LabelNew has the same shape
 * but its own color.
 */
@Composable
private fun DefaultLabel(
    title: String
) {
    Card(
        shape = RoundedCornerShape(dp_28),
        backgroundColor = yellow,
    ) {
        Box(
            modifier = Modifier
                .wrapContentWidth()
                .height(dp_30)
                .padding(horizontal = dp_10),
            contentAlignment = Alignment.Center
        ) {
            // graphicsLayer moves the text 4 pixels down at draw time only. Layout and the 30dp
            // pill height are unchanged, and the shift is in raw pixels, not dp.
            Text(
                modifier = Modifier
                    .graphicsLayer(translationY = 4f),
                text = title,
                color = Color.White,
                fontSize = sp_12,
                fontFamily = FontFamily(Font(R.font.poppins_semi_bold))
            )
        }
    }
}

@Composable
fun LabelCoins(points: Int) {
    // This resource string is used only as the key that ties the placeholder in the text to its
    // entry in inlineContent.
    val inlineContentId = stringResource(id = R.string.cd_coin_icon)
    val text = buildAnnotatedString {
        // The single-space alternate text is what the inline content lambda later receives as its
        // argument.
        appendInlineContent(inlineContentId, " ")
        // The leading space separates icon from number, so points = 250 renders as the coin, a
        // space, then "250" in extra bold.
        append(AnnotatedString(" $points", spanStyle = SpanStyle(fontWeight = FontWeight.ExtraBold)))
    }

    // The map has no remember keys, so it is built once and reused on recomposition; only the
    // annotated text changes with points.
    val inlineContent = remember {
        // The placeholder reserves a 17sp square, centered on the text line, which the coin image
        // then fills.
        mapOf(
            inlineContentId to InlineTextContent(
                Placeholder(sp_17, sp_17, PlaceholderVerticalAlign.TextCenter)
            ) {
                // contentDescription receives the alternate text passed to appendInlineContent.
                Image(
                    painter = painterResource(id = R.drawable.ic_coin),
                    contentDescription = it,
                    modifier = Modifier.fillMaxSize()
                )
            })
    }

    // A full-width box aligned CenterEnd pushes the coin badge to the right edge of its parent.
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.CenterEnd
    ) {
        Card(
            shape = RoundedCornerShape(dp_28),
            backgroundColor = Color.White,
        ) {
            // This badge's height comes from 6dp vertical padding plus the text, not from a fixed
            // 30dp like the other pills.
            Box(
                modifier = Modifier.padding(horizontal = dp_10, vertical = dp_6),
                contentAlignment = Alignment.Center
            ) {
                // The text is shifted 5 pixels down at draw time, one pixel more than in
                // DefaultLabel; layout is not affected.
                Text(
                    modifier = Modifier
                        .graphicsLayer(translationY = 5f),
                    text = text,
                    color = blueDark,
                    fontSize = sp_12,
                    fontFamily = FontFamily(Font(R.font.poppins_semi_bold)),
                    textAlign = TextAlign.Center,
                    inlineContent = inlineContent
                )
            }
        }
    }
}
