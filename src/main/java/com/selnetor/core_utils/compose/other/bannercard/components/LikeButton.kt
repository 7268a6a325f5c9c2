/*
 * Shows a heart icon that swaps between a pressed and a plain drawable according to isLiked,
 * inside a box that calls onClickLike when tapped. The caller owns the liked state: the button
 * only reads isLiked and reports clicks, so the icon changes only when the caller passes a new
 * value.
 */
package com.selnetor.core_utils.compose.other.bannercard.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Icon
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.selnetor.core_utils.R
import com.selnetor.core_utils.compose.utils.dp_32

@Composable
fun LikeButton(
    modifier: Modifier = Modifier,
    isLiked: Boolean,
    onClickLike: () -> Unit
) {
    // An unbounded ripple is not clipped to the box's bounds.
    val ripple = ripple(bounded = false)
    // Remembered so the same interaction source is kept across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    Box(
        modifier = modifier
            .wrapContentSize()
            .clickable(
                interactionSource = interactionSource,
                indication = ripple,
                onClick = onClickLike
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // Tint is Unspecified so each drawable keeps its own colors, and the icon stays dp_32 in
        // both states.
        Icon(
            painter = painterResource(
                id = if (isLiked) {
                    R.drawable.ic_heart_btn_pressed
                } else {
                    R.drawable.ic_heart_btn
                }
            ),
            contentDescription = stringResource(R.string.cd_heart_icon),
            modifier = Modifier.size(dp_32),
            tint = Color.Unspecified
        )
    }
}
