/*
 * Draws a warning banner that fills the available width: an exclamation icon followed by the given
 * text on a rounded grey2 background. Two padding steps around the background separate the outer
 * margin from the inner spacing.
 */
package com.selnetor.feature_leaderboard.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.selnetor.feature_leaderboard.R
import com.selnetor.core_utils.compose.theme.excludeFontPadding
import com.selnetor.core_utils.compose.theme.grey2
import com.selnetor.core_utils.compose.theme.title3
import com.selnetor.core_utils.compose.theme.typography
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_8

@Composable
fun WarningDescriptionView(warningText: String) {
    // Padding order matters here. The first padding(top = dp_8) lies outside the background and
    // gives a margin above the banner. The second lies inside it, keeping the content dp_16 from
    // the sides and dp_8 from the top and bottom.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = dp_8)
            .background(color = grey2, shape = RoundedCornerShape(dp_8))
            .padding(horizontal = dp_16, vertical = dp_8),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // With contentDescription null, accessibility services skip the icon and read only the
        // text.
        Image(
            painter = painterResource(id = R.drawable.ic_exclamation_mark),
            contentDescription = null
        )
        Spacer(modifier = Modifier.width(dp_8))
        // Top alignment keeps the icon level with the first line when a long warningText wraps.
        Text(text = warningText, style = typography.title3.excludeFontPadding())
    }
}
