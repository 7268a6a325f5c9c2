/*
 * Draws a step counter as a centered column: a row holding the count text and an optional trailing
 * image, a 4 dp gap, then a subtitle line. Both texts take caller styles passed through
 * excludeFontPadding. The preview renders a zero count with the theme's title styles.
 */
package com.selnetor.core_utils.compose.other

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.excludeFontPadding
import com.selnetor.core_utils.compose.theme.title1
import com.selnetor.core_utils.compose.theme.title3PurpleLight
import com.selnetor.core_utils.compose.theme.typography
import com.selnetor.core_utils.compose.utils.dp_100
import com.selnetor.core_utils.compose.utils.dp_4

/**
 * ComponentShowStepCount.
 *
 * @param modifier modifier.
 * @param steps number of steps.
 * @param subtitle info about number counting.
 * @param numberTextStyle text style for number.
 * @param subtitleTextStyle text style for subtitle.
 * @param rightImage right image near steps number.
 */
@Composable
fun StepCount(
    modifier: Modifier = Modifier,
    steps: String,
    subtitle: String,
    numberTextStyle: TextStyle = TextStyle.Default,
    subtitleTextStyle: TextStyle = TextStyle.Default,
    rightImage: Painter? = null,
) {
    // Padding is chained after the caller's modifier, so it sits inside any size the caller sets;
    // in the preview, width 100 dp leaves 92 dp for content.
    Column(
        modifier = modifier.padding(dp_4),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            Text(
                text = steps,
                textAlign = TextAlign.Center,
                style = numberTextStyle.excludeFontPadding(),
            )
            // With a null image, neither the gap nor the image is emitted, so the count has no
            // trailing space.
            rightImage?.let {
                Spacer(modifier = Modifier.width(dp_4))
                // A null content description leaves the image without an accessibility label.
                Image(painter = it, contentDescription = null)
            }
        }
        // This gap is always present, even when the subtitle is empty.
        Spacer(modifier = Modifier.height(dp_4))

        Text(
            text = subtitle,
            textAlign = TextAlign.Center,
            style = subtitleTextStyle.excludeFontPadding(),
        )
    }
}

@PreviewDefault
@Composable
fun StepCountPreview() {
    // The preview passes no image, so it shows only the text path.
    StepCount(
        modifier = Modifier.width(dp_100),
        steps = "0",
        subtitle = "Total spent",
        numberTextStyle = typography.title1,
        subtitleTextStyle = typography.title3PurpleLight,
        rightImage = null,
    )
}
