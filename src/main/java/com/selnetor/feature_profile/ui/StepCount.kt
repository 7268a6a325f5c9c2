/*
 * Shows a step count as a centred column: the steps string is normalised through an Int, formatted
 * with the current Context, and a subtitle is drawn beneath it after a small gap. Both text styles
 * default to TextStyle.Default, so callers such as the preview pass theme typography explicitly.
 */
package com.selnetor.feature_profile.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.title1
import com.selnetor.core_utils.compose.theme.title3PurpleLight
import com.selnetor.core_utils.compose.theme.typography
import com.selnetor.core_utils.compose.utils.dp_100
import com.selnetor.core_utils.compose.utils.dp_2
import com.selnetor.core_utils.compose.utils.dp_4
import com.selnetor.feature_profile.util.formatNumber

@Composable
fun StepCount(
    modifier: Modifier = Modifier,
    steps: String,
    subtitle: String,
    numberTextStyle: TextStyle = TextStyle.Default,
    subtitleTextStyle: TextStyle = TextStyle.Default
) {
    Column(
        modifier = modifier.padding(dp_4),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // formatNumber takes a Context, so it is read from the composition locals here.
        val context = LocalContext.current
        // Round-trips the text through Int, which drops leading zeros, e.g. "0042" becomes "42";
        // the local name shadows the parameter, so the Text below gets the normalised value.
        val steps = steps.toIntOrNull().toString()

        Text(
            text = steps.formatNumber(context),
            textAlign = TextAlign.Center,
            style = numberTextStyle,
        )
        Spacer(Modifier.height(dp_2))
        Text(
            text = subtitle,
            textAlign = TextAlign.Center,
            style = subtitleTextStyle,
        )
    }
}

@PreviewDefault
@Composable
fun StepCountPreview() {
    // Previews the zero case at a fixed dp_100 width with theme styles.
    StepCount(Modifier.width(dp_100), "0", "Total spent", typography.title1, typography.title3PurpleLight)
}
