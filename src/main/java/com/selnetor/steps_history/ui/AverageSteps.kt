/*
 * Renders a row with a steps icon beside a sentence in which the step amount is highlighted. The
 * three overloads form a chain. The one taking AverageInfo forwards its text and amount. The
 * string overload splices the amount into the template and loads the icon. The last lays out the
 * icon, a fixed gap and the text.
 */
package com.selnetor.steps_history.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.title1
import com.selnetor.core_utils.compose.theme.title1Purple
import com.selnetor.steps_history.R

@Composable
internal fun AverageSteps(
    modifier: Modifier = Modifier,
    averageInfo: AverageInfo
) {
    AverageSteps(
        modifier = modifier,
        text = averageInfo.text,
        amount = averageInfo.amount
    )
}

@Composable
fun AverageSteps(
    modifier: Modifier = Modifier,
    text: String,
    amount: String
) {
    // The amount replaces the single "%s" placeholder and is highlighted;
    // text without exactly one placeholder is shown unchanged.
    val split = text.split("%s")
    val annotatedText = buildAnnotatedString {
        // For the preview template, the split yields "You took an average\nof " and " steps this
        // week", so the amount lands between them. A template with two placeholders yields three
        // parts, and the amount is dropped.
        if (split.size != 2) {
            append(text)
        } else {
            append(split[0])
            // This span sits on top of the title1 style that the Text applies, so only the amount
            // takes the title1Purple styling.
            withStyle(MaterialTheme.typography.title1Purple.toSpanStyle()) {
                append(amount)
            }
            append(split[1])
        }
    }

    AverageSteps(
        modifier = modifier,
        painter = painterResource(R.drawable.ic_steps),
        text = annotatedText
    )
}

@Composable
fun AverageSteps(
    modifier: Modifier,
    painter: Painter,
    text: AnnotatedString,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // A null description marks the icon as decorative for accessibility services.
        Image(
            painter = painter,
            contentDescription = null
        )
        Spacer(Modifier.width(14.dp))
        Text(
            text = text,
            style = MaterialTheme.typography.title1
        )
    }
}

@PreviewDefault
@Composable
fun PreviewAverageSteps() {
    AverageSteps(
        text = "You took an average\nof %s steps this week",
        amount = "34234 km"
    )
}
