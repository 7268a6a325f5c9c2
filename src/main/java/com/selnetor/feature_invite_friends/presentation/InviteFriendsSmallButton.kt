/*
 * Renders a card inviting the user to bring in friends: a title and a reward description stacked
 * on the left, and a compact gradient button on the right that shows the point reward after an
 * inline coin icon. The public composable lays out the card, passes pointValue to both the
 * description and the button, and hands onClick only to the button. The private helpers hold no
 * state; every string is resolved from resources during composition.
 */
package com.selnetor.feature_invite_friends.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.lightGrey
import com.selnetor.core_utils.compose.theme.purpleLight
import com.selnetor.core_utils.compose.theme.gradientHorizontalPurpleToPurple
import com.selnetor.core_utils.compose.theme.title1
import com.selnetor.core_utils.compose.theme.typography
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_24
import com.selnetor.core_utils.compose.utils.dp_8
import com.selnetor.core_utils.compose.utils.dp_97
import com.selnetor.core_utils.compose.utils.dp_48
import com.selnetor.core_utils.compose.utils.sp_16
import com.selnetor.core_utils.compose.utils.sp_24
import com.selnetor.core_utils.compose.utils.sp_28
import com.selnetor.feature_invite_friends.R

@Composable
fun InviteFriendsSmallButton(
    pointValue: Int,
    onClick: () -> Unit,
) {
    // The card's 8dp rounded shape bounds the grey Row inside it, so the rounded corners also
    // apply to the grey background.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dp_16),
        shape = RoundedCornerShape(dp_8),
    ) {
        // Background comes before padding in the modifier chain, so the grey fills the padded area
        // too, not just the content.
        Row(
            modifier = Modifier
                .background(lightGrey)
                .fillMaxSize()
                .padding(horizontal = dp_16, vertical = dp_24),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Title()
                Description(pointValue)
            }
            // Weighted children are measured after unweighted ones, so this spacer takes only the
            // width left over by the column and the button, pushing the button to the right edge.
            Spacer(modifier = Modifier.weight(1f))
            InviteButton(pointValue, onClick)
        }
    }
}

@Composable
private fun Title() {
    Text(
        text = stringResource(com.selnetor.core_localization.R.string.dashboard_title_head2),
        style = typography.title1,
        fontWeight = FontWeight.SemiBold
    )
}

@Composable
private fun Description(pointValue: Int) {
    // pointValue is passed as a format argument to the localized string, so a value of 10 lands
    // wherever that string places its placeholder.
    Text(
        stringResource(com.selnetor.core_localization.R.string.dashboard_invite_friends_sub, pointValue),
        fontFamily = FontFamily(Font(com.selnetor.core_utils.R.font.poppins_regular)),
        fontSize = sp_16,
        color = purpleLight,
    )
}

@Composable
private fun InviteButton(
    pointValue: Int,
    onClick: () -> Unit
) {
    // This one id keys both the inline span in the text and the entry in inlineCoinIcon; if the
    // two keys differ, no icon is drawn at that position.
    val id = stringResource(R.string.id_coin_icon)
    val coinsTextAnnotated = buildAnnotatedString {
        // The span's alternate text is a single space, and the 24sp by 28sp placeholder takes its
        // place in the layout, so the coin sits before the reward text.
        appendInlineContent(id, " ")
        append(
            AnnotatedString(
                stringResource(
                    com.selnetor.core_localization.R.string.modals_reward_part_2_plus,
                    pointValue
                )
            )
        )
    }
    // Coin icon placed inline in front of the reward amount
    val inlineCoinIcon = mapOf(
        id to InlineTextContent(
            Placeholder(sp_24, sp_28, PlaceholderVerticalAlign.TextCenter)
        ) {
            Image(
                painter = painterResource(R.drawable.ic_coin),
                contentDescription = null
            )
        }
    )
    // Empty contentPadding removes the button's default inner padding, letting the gradient Box
    // fill the full 97 by 48 dp area.
    Button(
        onClick = onClick,
        modifier = Modifier
            .width(dp_97)
            .height(dp_48),
        shape = RoundedCornerShape(dp_8),
        contentPadding = PaddingValues(),
    ) {
        // The gradient is painted over the button's own background, and the button's 8dp rounded
        // shape bounds it at the corners.
        Box(
            modifier = Modifier.fillMaxSize().background(gradientHorizontalPurpleToPurple),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = coinsTextAnnotated,
                modifier = Modifier,
                color = Color.White,
                fontSize = sp_16,
                fontFamily = FontFamily(Font(com.selnetor.core_utils.R.font.poppins_semi_bold)),
                inlineContent = inlineCoinIcon
            )
        }
    }
}

@PreviewDefault
@Composable
fun InviteFriendsSmallButtonPreview() {
    // Preview with a reward of 10 points and a click handler that does nothing.
    InviteFriendsSmallButton(10, {})
}
