/*
 * Renders a settings info block of three icon-and-text rows, stacked top to bottom with 40dp gaps.
 * Each row is built by IconWithDescriptionRightSide, which takes any composable as its icon slot
 * and places the text to its right. Only the middle row depends on pointValue: the value goes into
 * its formatted string and into its invite icon. Two previews render a single row and the whole
 * block.
 */
package com.selnetor.feature_settings.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.selnetor.core_localization.R
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.texts.TextRegular
import com.selnetor.core_utils.compose.utils.dp_40
import com.selnetor.core_utils.compose.utils.dp_8

/**
 * pointValue reaches both the text and the icon of the middle row, so the two always show the same
 * number.
 */
@Composable
internal fun HowToUseSelnetorInfoBlock(
    pointValue: Int,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(dp_40),
        horizontalAlignment = Alignment.Start,
    ) {
        IconWithDescriptionRightSide(
            infoText = stringResource(R.string.settings_how_to_use_info_2),
            iconContent = {
                IconRegular(painterResource(R.drawable.ic_clock))
            }
        )
        // pointValue fills the format argument of the string resource; with the preview's 10, the
        // text and the invite icon both show 10.
        IconWithDescriptionRightSide(
            infoText = stringResource(R.string.settings_how_to_use_info_3, pointValue),
            iconContent = {
                HowToUseSelnetorIconsInviteIcon(pointValue)
            }
        )
        IconWithDescriptionRightSide(
            infoText = stringResource(R.string.settings_how_to_use_info_4),
            iconContent = {
                IconRegular(painterResource(R.drawable.ic_frozen))
            }
        )
    }
}

@Composable
internal fun IconWithDescriptionRightSide(
    infoText: String,
    iconContent: @Composable () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(dp_8),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is measured first, so the text's fillMaxWidth only takes the width left after
        // the icon and wraps within it rather than pushing the icon aside.
        iconContent()
        TextRegular(
            modifier = Modifier.fillMaxWidth(),
            text = infoText
        )
    }
}

/**
 * An icon drawn in its own colours, with no description.
 */
@Composable
internal fun IconRegular(painter: Painter) {
    Icon(
        painter = painter,
        contentDescription = null,
        tint = Color.Unspecified,
    )
}

@PreviewDefault
@Composable
private fun IconWithDescriptionRightSidePreview() {
    // The ten-times repeated text gives the preview a long description to lay out beside the icon.
    IconWithDescriptionRightSide(
        infoText = "Some Text".repeat(10),
        iconContent = {
            Icon(
                painter = painterResource(R.drawable.ic_shoe),
                contentDescription = null,
                tint = Color.Unspecified,
            )
        }
    )
}

@PreviewDefault
@Composable
private fun HowToUseSelnetorInfoBlockPreview() {
    // Renders all three rows with a pointValue of 10.
    HowToUseSelnetorInfoBlock(10)
}
