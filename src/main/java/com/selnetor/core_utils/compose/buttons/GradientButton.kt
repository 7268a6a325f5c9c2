/*
 * Draws full-width rounded buttons whose fill is a Brush painted by an inner Row rather than by
 * the Material Button's own colors. GradientButton derives its enabled state from both isEnabled
 * and isLoading, and swaps its uppercase label for a Spinner while loading.
 * GradientButtonWithContent takes caller-supplied row content and picks the fill from isEnabled
 * alone. FilledButtonWithContent wraps the latter with a SolidColor brush.
 */
package com.selnetor.core_utils.compose.buttons

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp

import com.selnetor.core_utils.R
import com.selnetor.core_utils.compose.other.Spinner
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.blueHazeColor
import com.selnetor.core_utils.compose.theme.melrose
import com.selnetor.core_utils.compose.utils.dp_0
import com.selnetor.core_utils.compose.utils.dp_40
import com.selnetor.core_utils.compose.utils.dp_5
import com.selnetor.core_utils.compose.utils.dp_50
import com.selnetor.core_utils.compose.utils.dp_8
import com.selnetor.core_utils.compose.utils.sp_16

/**
 * Text button with an optional leading icon and a loading mode. Zero elevation and empty content
 * padding let the inner Row's background reach the edges of the 8dp rounded shape, while the Row
 * enforces minHeight and adds 5dp vertical padding around its centered children.
 */
@Composable
fun GradientButton(
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    isLoading: Boolean = false,
    text: String,
    gradient: Brush,
    gradientDisabled: Color = blueHazeColor,

    minHeight: Dp = dp_50,
    iconContent: (@Composable RowScope.() -> Unit)? = null,
    onClick: () -> Unit
) {
    // Loading overrides isEnabled: with isLoading true the button ignores clicks even when
    // isEnabled is true, so onClick cannot be triggered while the spinner shows.
    val enabled = if (isLoading) false else isEnabled

    Button(
        onClick = {
            onClick()
        },
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(Color.Transparent),
        enabled = enabled,
        elevation = ButtonDefaults.elevation(defaultElevation = dp_0, dp_0, dp_0),
        shape = RoundedCornerShape(dp_8),
        colors = ButtonDefaults.buttonColors(disabledContentColor = Color.White.copy(0.2f)),
        contentPadding = PaddingValues(),
    ) {

        Row(modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .defaultMinSize(minHeight = minHeight)
            .then(
                if (isLoading) {
                    // While loading, the button is disabled but keeps the active gradient, so the
                    // spinner sits on the normal fill; gradientDisabled appears only when
                    // isLoading is false and isEnabled is false.
                    Modifier.background(gradient)
                } else if (isEnabled) {
                    Modifier.background(gradient)
                } else {
                    Modifier.background(gradientDisabled)
                }
            )
            .padding(vertical = dp_5),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {

            // The icon lambda runs in this RowScope, so it can use row modifiers such as weight or
            // align. While loading, both icon and label are replaced by a 40dp white spinner.
            if (!isLoading) {
                iconContent?.invoke(this)
                Text(
                    text = text.uppercase(),
                    fontSize = sp_16,
                    fontFamily = FontFamily(Font(R.font.poppins_semi_bold)),
                    textAlign = TextAlign.Center,
                    color = Color.White,

                    )
            } else {
                Spinner(modifier = Modifier.size(dp_40), color = Color.White)
            }
        }
    }

}

/**
 * Same shell as GradientButton but without a loading state or label: the caller's content fills
 * the centered Row. Its disabled fill defaults to melrose rather than blueHazeColor.
 */
@Composable
fun GradientButtonWithContent(
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    gradient: Brush,
    gradientDisabled: Color = melrose,

    minHeight: Dp = dp_50,
    onClick: () -> Unit,
    content: @Composable (RowScope.() -> Unit),
) {
    // This single flag both blocks clicks on the Button and selects gradientDisabled as the Row
    // fill below.
    val enabled = isEnabled

    Button(
        onClick = {
            onClick()
        },
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(Color.Transparent),
        enabled = enabled,
        elevation = ButtonDefaults.elevation(defaultElevation = dp_0, dp_0, dp_0),
        shape = RoundedCornerShape(dp_8),
        colors = ButtonDefaults.buttonColors(disabledContentColor = Color.White.copy(0.2f)),
        contentPadding = PaddingValues(),
    ) {

        Row(modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .defaultMinSize(minHeight = minHeight)
            .then(
                if (isEnabled) {
                    Modifier.background(gradient)
                } else {
                    Modifier.background(gradientDisabled)
                }
            )
            .padding(vertical = dp_5),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) { content() }
    }

}

/**
 * GradientButtonWithContent filled with one solid color.
 */
@Composable
fun FilledButtonWithContent(
    modifier: Modifier = Modifier,
    color: Color,
    onClick: () -> Unit,
    content: @Composable (RowScope.() -> Unit),
) = GradientButtonWithContent(
    modifier = modifier,
    gradient = SolidColor(color),
    onClick = onClick,
    content = content
)

@PreviewDefault
@Composable
private fun GradientButtonPreview() {
    // Previews the default enabled, non-loading state with a label long enough to show how the
    // uppercase text lays out across the full button width.
    GradientButton(
        text = "ExampleTextExampleTextExampleTextExample TextExample Text",
        gradient = Brush.horizontalGradient(listOf(Color.DarkGray, Color.LightGray)),
        onClick = {})
}
