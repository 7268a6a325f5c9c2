/*
 * Draws a full-width row with a rounded, shadowed field that shows the given code text, a fixed
 * gap, and a square gradient button with a copy icon. The composable holds no state and does no
 * copying itself; tapping the button only invokes the caller's onCopyClick, so clipboard work
 * belongs to the caller.
 */
package com.selnetor.core_utils.compose.other

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.texts.TextSemiBold
import com.selnetor.core_utils.compose.theme.gradientHorizontalPurpleToPurple
import com.selnetor.core_utils.compose.utils.dp_1
import com.selnetor.core_utils.compose.utils.dp_12
import com.selnetor.core_utils.compose.utils.dp_14
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_50
import com.selnetor.core_utils.compose.utils.dp_8

@Composable
fun CodeFieldCopyButton(
    fieldColor: Color,
    personalCode: String,
    onCopyClick: () -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        // Weight 1f lets the field take whatever width is left after the spacer and the button,
        // and dp_50 height matches the button's dp_50 size so both line up at the top.
        Box(
            modifier = Modifier
                .height(dp_50)
                .shadow(dp_1, RoundedCornerShape(dp_8))
                .background(fieldColor,RoundedCornerShape(dp_8))
                .weight(1f),
        ) {
            TextSemiBold(
                modifier = Modifier.padding(start = dp_14, top = dp_12, bottom = dp_14),
                text = personalCode,
            )
        }

        Spacer(modifier = Modifier.width(dp_16))

        // The gradient is painted through the same rounded shape as the field, so both pieces
        // share corner styling.
        IconButton(
            onClick = onCopyClick,
            modifier = Modifier
                .size(dp_50)
                .background(
                    brush = gradientHorizontalPurpleToPurple,
                    shape = RoundedCornerShape(dp_8)
                ),
        ) {

            Image(
                painter = painterResource(straigth_icons.R.drawable.ic_copy),
                contentDescription = "",
            )
        }
    }
}


/**
 * Renders the row with a white field and a sample code, with a no-op click handler.
 */
@PreviewDefault
@Composable
private fun CodeFieldCopyButtonPreview() {
    CodeFieldCopyButton(
        fieldColor = Color.White,
        personalCode = "12345",
        onCopyClick = {}
    )
}
