/*
 * Renders a tappable pill-shaped badge showing the user's current streak count next to a flame
 * icon. The caller passes the streak as a nullable Int, and while it is null the badge shows a
 * small white spinner in place of the number. Taps go straight to the caller's onClick with no
 * state held here besides the remembered interaction source.
 */
package com.selnetor.core_utils.compose.streak_bonus

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

import com.selnetor.core_utils.R
import com.selnetor.core_utils.compose.other.Spinner
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.excludeFontPadding
import com.selnetor.core_utils.compose.theme.purple
import com.selnetor.core_utils.compose.theme.title1Purple
import com.selnetor.core_utils.compose.theme.typography
import com.selnetor.core_utils.compose.utils.dp_0
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_18
import com.selnetor.core_utils.compose.utils.dp_4
import com.selnetor.core_utils.compose.utils.dp_75
import com.selnetor.core_utils.compose.utils.dp_8

@Composable
fun IndicatorStreakBonus(
    currentStreak: Int?,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // The caller's modifier comes first, so its size or padding constraints apply before
    // wrapContentSize lets the card shrink to its content.
    val boxModifier = modifier.wrapContentSize()

    // An unbounded ripple can spread past the card's rounded edges instead of being clipped to
    // them.
    val indication = ripple(bounded = false)
    // Remembered so pressed and hover state survive recomposition; a fresh source each time would
    // drop an in-progress ripple.
    val interactionSource = remember { MutableInteractionSource() }

    val cardModifier = boxModifier
        .clickable(
            interactionSource = interactionSource,
            indication = indication,
            onClick = { onClick() }
        )

    Card(
        modifier = cardModifier,
        shape = RoundedCornerShape(dp_75),
        backgroundColor = purple,
    ) {
        Row(
            modifier = Modifier
                .wrapContentSize()
                .padding(horizontal = dp_16, vertical = dp_8),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null contentDescription makes accessibility services skip the icon as decorative,
            // leaving the streak text as the readable content.
            Image(
                painter = painterResource(id = R.drawable.ic_streak_flame),
                contentDescription = null,
                modifier = Modifier
                    .width(dp_18)
            )

            Spacer(modifier = Modifier.width(dp_4))

            // Copying into a local val lets the else branch treat the value as a non-null Int.
            val currentStreakValue = currentStreak

            // No streak value yet: show a loading spinner instead of the number
            if (currentStreakValue == null) {
                Spinner(
                    modifier = Modifier.size(dp_16),
                    color = Color.White,
                    strokeWidth = 8f,
                    dp_0
                )
            } else Text(
                text = currentStreakValue.toString(),
                style = typography.title1Purple.copy(color = Color.White).excludeFontPadding()
            )
        }
    }
}

@PreviewDefault
@Composable
private fun IndicatorStreakBonusPreview() {
    // Passing 7 previews only the number branch; the null spinner branch has no preview here.
    IndicatorStreakBonus(7, onClick = {})
}
