/*
 * Renders a rounded invite-friends card that stacks a title, a remote banner image, a reward line
 * with an inline coin icon and a gradient invite button. InviteFriendsBigButton arranges the card
 * and takes its data from the caller: the points go to RewardDescription, the banner URL goes to
 * the image loader, and the click goes to the button. drawRoundedLineMeter draws the card's
 * outline behind it, and a preview shows the card with sample values.
 */
package com.selnetor.feature_invite_friends.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

import coil.compose.rememberAsyncImagePainter

import com.selnetor.core_localization.R
import com.selnetor.core_utils.compose.buttons.GradientButton
import com.selnetor.core_utils.compose.images.FullWidthImage
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.blueDark
import com.selnetor.core_utils.compose.theme.gradientHorizontalPurpleToPurple
import com.selnetor.core_utils.compose.theme.lightGrey
import com.selnetor.core_utils.compose.theme.purpleLight
import com.selnetor.core_utils.compose.theme.title1
import com.selnetor.core_utils.compose.theme.typography
import com.selnetor.core_utils.compose.utils.dp_1
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_153
import com.selnetor.core_utils.compose.utils.dp_24
import com.selnetor.core_utils.compose.utils.sp_16
import com.selnetor.core_utils.compose.utils.sp_18
import com.selnetor.core_utils.compose.utils.sp_20

/**
 * Used both as the banner's content description and as the banner URL in the preview.
 */
private const val emptyString = ""

/**
 * Stateless. Every value shown comes from the parameters or from string resources, so the caller
 * owns the point count, the banner URL and what a click does.
 */
@Composable
fun InviteFriendsBigButton(
    pointValue: Int,
    bannerUrl: String,
    onClick: () -> Unit,
) {
    // The outline is drawn behind the card's bounds, which the horizontal padding has already
    // narrowed, so the line follows the card's visible edge.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = dp_16)
            .drawBehind { drawRoundedLineMeter() },
        shape = RoundedCornerShape(dp_16),
    ) {
        // Card clips its content to its shape, so this grey background takes the card's rounded
        // corners.
        Box(
            modifier = Modifier.background(lightGrey),
            contentAlignment = Alignment.TopStart,
        ) {
            Column(
                modifier = Modifier.padding(horizontal = dp_16, vertical = dp_24),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Title()
                Spacer(modifier = Modifier.height(dp_24))
                // The banner loads asynchronously through Coil from bannerUrl, at a fixed height
                // whatever the image's own size.
                FullWidthImage(
                    painter = rememberAsyncImagePainter(bannerUrl),
                    contentDescription = emptyString,
                    height = dp_153,
                )
                Spacer(modifier = Modifier.height(dp_24))
                RewardDescription(pointValue)
                Spacer(modifier = Modifier.height(dp_24))
                // The only clickable element here. Taps are forwarded to the caller's onClick
                // unchanged.
                GradientButton(
                    text = stringResource(R.string.general_button_invite_friends),
                    gradient = gradientHorizontalPurpleToPurple,
                    onClick = onClick,
                )
            }
        }
    }
}

/**
 * Draws a rounded line along the card's edge, with the card's corner radius.
 */
private fun DrawScope.drawRoundedLineMeter() {
    // With no size or offset given, the rectangle covers the whole drawing area. The corner radius
    // must match RoundedCornerShape(dp_16) above, or the line and the card's edge will no longer
    // line up.
    drawRoundRect(
        color = purpleLight,
        cornerRadius = CornerRadius(dp_16.toPx()),
        style = Stroke(width = dp_1.toPx())
    )
}

@Composable
private fun Title() {
    Text(
        text = stringResource(R.string.dashboard_invite_friends_title),
        fontWeight = FontWeight.SemiBold,
        style = typography.title1,
    )
}

@Composable
private fun RewardDescription(
    pointValue: Int,
) {
    // This string is the key that ties the placeholder in the text to the entry in inlineContent
    // below. Both must use the same value, or the icon is not drawn.
    val coinId = stringResource(com.selnetor.feature_invite_friends.R.string.id_coin_icon)
    val text = buildAnnotatedString {
        // The space is the alternate text for the icon slot.
        appendInlineContent(coinId, " ")
        // pointValue is passed as the resource's format argument. For example, 10 fills the
        // resource's placeholder with 10.
        stringResource(R.string.modals_reward_part_2_plus, pointValue).run {
            append(AnnotatedString(this))
        }
        stringResource(R.string.modals_reward_part_3_points_for_friend)
            .run { append(this) }
    }
    // The slot is 18sp wide and 20sp tall and centred on the text line. The coin image fills the
    // whole slot.
    val inlineContent = mapOf(
        coinId to InlineTextContent(
            placeholder = Placeholder(sp_18, sp_20, PlaceholderVerticalAlign.TextCenter),
            children = {
                Image(
                    painter = painterResource(com.selnetor.core_utils.R.drawable.ic_coin),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                )
            },
        ),
    )

    // The font is set here from a font resource, so it does not come from the theme typography.
    Text(
        text = text, color = blueDark, fontSize = sp_16,
        fontFamily = FontFamily(Font(com.selnetor.core_utils.R.font.poppins_regular)), inlineContent = inlineContent
    )
}

/**
 * Preview with 10 points, an empty banner URL and a click that does nothing.
 */
@PreviewDefault
@Composable
fun InviteFriendsBigButtonPreview() {
    InviteFriendsBigButton(
        10,
        emptyString,
        {},
    )
}
